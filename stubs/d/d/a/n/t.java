// Stand-in for Glide's com.bumptech.glide.load.Transformation (minified d.d.a.n.t): turns a decoded
// resource into another one at the requested output size.
package d.d.a.n;

import android.content.Context;

public interface t<T> extends m_2 {

    /**
     * Returns the transformed resource; outWidth and outHeight are the target size in pixels (the
     * resource's own size when the target has none).
     */
    T transform(Context context, T resource, int outWidth, int outHeight);
}
