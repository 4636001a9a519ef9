// Stand-in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy (minified d.d.a.n.v.k_2): which
// data a load would keep on disk. This stand-in keeps no disk cache; a request only records it.
package d.d.a.n.v;

public enum k_2 {
    ALL,
    NONE,
    DATA,
    RESOURCE,
    AUTOMATIC
}
