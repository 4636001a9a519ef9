// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (minified
// d.d.a.n.x.c.l_2): how far a bitmap is scaled down while decoding. NONE decodes at full size; the
// others decode at the smallest power-of-two sample that still covers the target size.
package d.d.a.n.x.c;

public enum l_2 {
    AT_LEAST,
    AT_MOST,
    CENTER_INSIDE,
    CENTER_OUTSIDE,
    FIT_CENTER,
    NONE
}
