// Stand-in for Glide's com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory (minified
// d.d.a.n.v.d0.f): a disk cache of at most diskCacheSize bytes in the folder diskCacheName of the app's
// internal cache dir. This stand-in keeps no disk cache; the factory only holds the settings.
package d.d.a.n.v.d0;

import android.content.Context;

public final class f {
    public final Context context;
    public final String diskCacheName;
    public final long diskCacheSize;

    public f(Context context, String diskCacheName, long diskCacheSize) {
        this.context = context;
        this.diskCacheName = diskCacheName;
        this.diskCacheSize = diskCacheSize;
    }
}
