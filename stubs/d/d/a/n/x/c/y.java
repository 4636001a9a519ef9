// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.RoundedCorners (minified d.d.a.n.x.c.y):
// rounds all four corners of the bitmap with the given radius in pixels, keeping its size.
package d.d.a.n.x.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import d.d.a.n.t;

public final class y implements t<Bitmap> {
    private final int roundingRadius;

    public y(int roundingRadius) {
        if (roundingRadius <= 0) {
            throw new IllegalArgumentException("roundingRadius must be greater than 0.");
        }
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // This always allocates a new ARGB_8888 bitmap, unlike Glide, which takes the result from
        // its bitmap pool.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), roundingRadius, roundingRadius, paint);
        return result;
    }

    @Override
    public String toString() {
        return "RoundedCorners(roundingRadius=" + roundingRadius + ")";
    }
}
