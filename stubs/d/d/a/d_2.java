// Stand-in for Glide's com.bumptech.glide.GlideBuilder (minified d.d.a.d_2): settings an AppGlideModule
// fills in before Glide is built.
package d.d.a;

import d.d.a.n.v.d0.f;

public final class d_2 {
    /** diskCacheFactory. */
    public f h;
}
