// Stand-in for Glide's com.bumptech.glide.request.RequestListener (minified d.d.a.r.d_2): told when a
// load fails or its result is ready; returning true means the listener handled it and the result (or
// the error image) is not set on the view.
package d.d.a.r;

public interface d_2<R> {

    boolean onLoadFailed(Exception e, Object model);

    boolean onResourceReady(R resource, Object model);
}
