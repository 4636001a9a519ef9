// Stand-in for Glide's com.bumptech.glide.request.BaseRequestOptions (minified d.d.a.r.a): the options a
// load applies (placeholder, error image, transformation, size, ...). Each setter changes this object
// and returns it; after c() (autoClone) a setter changes and returns a copy; after k() (lock) a setter
// throws. b(other) copies only the options that other has set.
package d.d.a.r;

import java.util.HashMap;
import java.util.Map;

import d.d.a.f;
import d.d.a.n.m_2;
import d.d.a.n.o_2;
import d.d.a.n.t;
import d.d.a.n.v.k_2;
import d.d.a.n.x.c.i_2;
import d.d.a.n.x.c.l_2;

public abstract class a<T extends a<T>> implements Cloneable {
    private static final int PLACEHOLDER = 1;
    private static final int ERROR = 1 << 1;
    private static final int TRANSFORMATION = 1 << 2;
    private static final int OVERRIDE = 1 << 3;
    private static final int DISK_CACHE_STRATEGY = 1 << 4;
    private static final int DOWNSAMPLE = 1 << 5;
    private static final int PRIORITY = 1 << 6;
    private static final int SIGNATURE = 1 << 7;
    private static final int SKIP_MEMORY_CACHE = 1 << 8;
    private static final int DECODE_CLASS = 1 << 9;
    private static final int DONT_ANIMATE = 1 << 10;
    private static final int USE_ANIMATION_POOL = 1 << 11;

    /** The options set on this object, as the flags above. */
    private int fields;

    /** isLocked. */
    protected boolean x;
    private boolean autoClone;

    public int placeholderId;
    public int errorId;
    public t<?> transformation;
    public boolean transformationRequired;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public k_2 diskCacheStrategy = k_2.AUTOMATIC;
    public l_2 downsampleStrategy;
    public f priority = f.NORMAL;
    public m_2 signature;
    public boolean skipMemoryCache;
    public Class<?> decodeClass = Object.class;
    public boolean dontAnimate;
    public boolean useAnimationPool;
    /** Replaced, never changed in place, so copies made by clone can share it. */
    public Map<o_2<?>, Object> options = new HashMap<>();

    private boolean isSet(int flag) {
        return (fields & flag) != 0;
    }

    private a set(int flag) {
        fields |= flag;
        if (x) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
        return this;
    }

    /** apply(BaseRequestOptions). */
    public a b(a<?> other) {
        if (autoClone) {
            return d_5().b(other);
        }
        mergeFrom(other);
        return this;
    }

    /** Copies into this object the options that other has set. */
    protected final void mergeFrom(a<?> other) {
        if (other.isSet(PLACEHOLDER)) {
            placeholderId = other.placeholderId;
        }
        if (other.isSet(ERROR)) {
            errorId = other.errorId;
        }
        if (other.isSet(TRANSFORMATION)) {
            transformation = other.transformation;
            transformationRequired = other.transformationRequired;
        }
        if (other.isSet(OVERRIDE)) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.isSet(DISK_CACHE_STRATEGY)) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.isSet(DOWNSAMPLE)) {
            downsampleStrategy = other.downsampleStrategy;
        }
        if (other.isSet(PRIORITY)) {
            priority = other.priority;
        }
        if (other.isSet(SIGNATURE)) {
            signature = other.signature;
        }
        if (other.isSet(SKIP_MEMORY_CACHE)) {
            skipMemoryCache = other.skipMemoryCache;
        }
        if (other.isSet(DECODE_CLASS)) {
            decodeClass = other.decodeClass;
        }
        if (other.isSet(DONT_ANIMATE)) {
            dontAnimate = other.dontAnimate;
        }
        if (other.isSet(USE_ANIMATION_POOL)) {
            useAnimationPool = other.useAnimationPool;
        }
        if (!other.options.isEmpty()) {
            Map<o_2<?>, Object> merged = new HashMap<>(options);
            merged.putAll(other.options);
            options = merged;
        }
        fields |= other.fields;
        if (x) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /** autoClone(): from now on every setter works on a copy; also locks this object. */
    public a c() {
        if (x && !autoClone) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        autoClone = true;
        return k();
    }

    /** clone(): an unlocked copy without autoClone. */
    public a d_5() {
        try {
            a copy = (a) super.clone();
            copy.x = false;
            copy.autoClone = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** decode(Class). */
    public a e(Class<?> resourceClass) {
        if (autoClone) {
            return d_5().e(resourceClass);
        }
        decodeClass = resourceClass;
        return set(DECODE_CLASS);
    }

    /** diskCacheStrategy(DiskCacheStrategy). */
    public a f(k_2 strategy) {
        if (autoClone) {
            return d_5().f(strategy);
        }
        diskCacheStrategy = strategy;
        return set(DISK_CACHE_STRATEGY);
    }

    /** dontAnimate(): the result is set without a transition. */
    public a g() {
        if (autoClone) {
            return d_5().g();
        }
        dontAnimate = true;
        return set(DONT_ANIMATE);
    }

    /** downsample(DownsampleStrategy). */
    public a h(l_2 strategy) {
        if (autoClone) {
            return d_5().h(strategy);
        }
        downsampleStrategy = strategy;
        return set(DOWNSAMPLE);
    }

    /** error(int): the drawable shown when the load fails. */
    public a i(int resourceId) {
        if (autoClone) {
            return d_5().i(resourceId);
        }
        errorId = resourceId;
        return set(ERROR);
    }

    /** lock(). */
    public a k() {
        x = true;
        return this;
    }

    /** optionalCenterCrop(). */
    public a l() {
        return x(new i_2(), false);
    }

    /** optionalCenterInside(): decode no larger than the target, without a transformation. */
    public a m() {
        return h(l_2.CENTER_INSIDE);
    }

    /** optionalFitCenter(): decode to fit the target, without a transformation. */
    public a n() {
        return h(l_2.FIT_CENTER);
    }

    /** override(int, int): the decode and output size in pixels. */
    public a p(int width, int height) {
        if (autoClone) {
            return d_5().p(width, height);
        }
        overrideWidth = width;
        overrideHeight = height;
        return set(OVERRIDE);
    }

    /** placeholder(int): the drawable shown while the load runs. */
    public a q(int resourceId) {
        if (autoClone) {
            return d_5().q(resourceId);
        }
        placeholderId = resourceId;
        return set(PLACEHOLDER);
    }

    /** priority(Priority). */
    public a r(f priority) {
        if (autoClone) {
            return d_5().r(priority);
        }
        this.priority = priority;
        return set(PRIORITY);
    }

    /** set(Option, value). */
    public a t(o_2<?> option, Object value) {
        if (autoClone) {
            return d_5().t(option, value);
        }
        Map<o_2<?>, Object> changed = new HashMap<>(options);
        changed.put(option, value);
        options = changed;
        return set(0);
    }

    /** signature(Key): part of the cache key. */
    public a u(m_2 key) {
        if (autoClone) {
            return d_5().u(key);
        }
        signature = key;
        return set(SIGNATURE);
    }

    /** skipMemoryCache(boolean). */
    public a v(boolean skip) {
        if (autoClone) {
            return d_5().v(skip);
        }
        skipMemoryCache = skip;
        return set(SKIP_MEMORY_CACHE);
    }

    /** transform(Transformation). */
    public a w(t<?> transformation) {
        return x(transformation, true);
    }

    /** transform(Transformation, boolean isRequired): replaces any transformation set before. */
    public a x(t<?> transformation, boolean isRequired) {
        if (autoClone) {
            return d_5().x(transformation, isRequired);
        }
        this.transformation = transformation;
        transformationRequired = isRequired;
        return set(TRANSFORMATION);
    }

    /** useAnimationPool(boolean). */
    public a z(boolean flag) {
        if (autoClone) {
            return d_5().z(flag);
        }
        useAnimationPool = flag;
        return set(USE_ANIMATION_POOL);
    }
}
