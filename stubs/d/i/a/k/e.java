// Stand-in for glide-transformations' jp.wasabeef.glide.transformations.RoundedCornersTransformation
// (minified d.i.a.k.e, its CornerType is d.i.a.k.e.a): rounds the chosen corners of the bitmap, inset
// by margin, keeping the bitmap's size.
package d.i.a.k;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import d.d.a.n.t;

public class e implements t<Bitmap> {

    /** CornerType: which corners are rounded. */
    public enum a {
        /**
         * This stub has only two corner types, while the library's CornerType also offers ALL, the
         * bottom corners, whole sides, diagonals and the OTHER_ kinds.
         */
        TOP_LEFT(true, false),
        TOP_RIGHT(false, true);

        final boolean topLeft;
        final boolean topRight;

        a(boolean topLeft, boolean topRight) {
            this.topLeft = topLeft;
            this.topRight = topRight;
        }
    }

    private final int radius;
    private final int margin;
    private final a cornerType;

    public e(int radius, int margin, a cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // This stub allocates a new bitmap, where the library takes it from Glide's bitmap pool.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float topLeft = cornerType.topLeft ? radius : 0f;
        float topRight = cornerType.topRight ? radius : 0f;
        // Radii pairs run top-left, top-right, bottom-right, bottom-left.
        float[] radii = {topLeft, topLeft, topRight, topRight, 0f, 0f, 0f, 0f};
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public String toString() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType.name() + ")";
    }
}
