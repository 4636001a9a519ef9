// Stand-in for Glide's com.bumptech.glide.request.RequestOptions (minified d.d.a.r.e).
package d.d.a.r;

public class e extends a<e> {
}
