// Stand-in for Glide's com.bumptech.glide.RequestBuilder (minified d.d.a.i_2): one load being set up,
// its model (URL, file, resource id, ...) and options; F(ImageView) starts it (see d.d.a.c).
package d.d.a;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import d.d.a.r.a;
import d.d.a.r.d_2;

public class i_2<TranscodeType> extends a<i_2<TranscodeType>> {
    public final c glide;
    public final j_2 requestManager;
    public final Class<TranscodeType> transcodeClass;
    public final Context context;

    /** requestListeners. */
    public List<d_2> K;
    /** model. */
    public Object J;
    /** isModelSet. */
    public boolean M;

    public i_2(c glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        mergeFrom(requestManager.defaultRequestOptions);
    }

    /** addListener(RequestListener). */
    public i_2 A(d_2 requestListener) {
        if (requestListener != null) {
            if (K == null) {
                K = new ArrayList<>();
            }
            K.add(requestListener);
        }
        return this;
    }

    /** apply(BaseRequestOptions). */
    public i_2 B_2(a requestOptions) {
        super.b(requestOptions);
        return this;
    }

    /** load(Integer): a drawable resource. */
    public i_2 G(Integer resourceId) {
        return I(resourceId);
    }

    /** load(Object). */
    public i_2 I(Object model) {
        J = model;
        M = true;
        return this;
    }

    /** load(String): a URL, a content/file URI or a file path. */
    public i_2 J(String string) {
        return I(string);
    }

    @Override
    public i_2<TranscodeType> clone() {
        i_2<TranscodeType> copy = (i_2<TranscodeType>) super.d_5();
        if (K != null) {
            copy.K = new ArrayList<>(K);
        }
        return copy;
    }

    /** into(ImageView): must run on the main thread; the result is set on the view there. */
    public void F(ImageView view) {
        if (!d.d.a.t.j_2.l()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        }
        if (!M) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        glide.load(this, view);
    }
}
