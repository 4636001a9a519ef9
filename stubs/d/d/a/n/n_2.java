// Stand-in for Glide's com.bumptech.glide.load.MultiTransformation (minified d.d.a.n.n_2): applies
// several transformations in the given order.
package d.d.a.n;

import android.content.Context;

import java.util.Arrays;

public class n_2<T> implements t<T> {
    private final t<T>[] transformations;

    @SafeVarargs
    public n_2(t<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = transformations;
    }

    @Override
    public T transform(Context context, T resource, int outWidth, int outHeight) {
        T current = resource;
        // Intermediate results are not recycled here, unlike Glide, which recycles each one that
        // the next transformation replaced.
        for (t<T> transformation : transformations) {
            current = transformation.transform(context, current, outWidth, outHeight);
        }
        return current;
    }

    @Override
    public String toString() {
        return "MultiTransformation" + Arrays.toString(transformations);
    }
}
