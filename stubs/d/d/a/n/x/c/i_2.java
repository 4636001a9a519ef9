// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.CenterCrop (minified d.d.a.n.x.c.i_2):
// scales the bitmap so it fills the output size and crops the middle.
package d.d.a.n.x.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import d.d.a.n.t;

public class i_2 implements t<Bitmap> {

    @Override
    public Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (width == outWidth && height == outHeight) {
            return toTransform;
        }
        float scale;
        float dx = 0f;
        float dy = 0f;
        if (width * outHeight > outWidth * height) {
            scale = (float) outHeight / (float) height;
            dx = (outWidth - width * scale) * 0.5f;
        } else {
            scale = (float) outWidth / (float) width;
            dy = (outHeight - height * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // This always allocates a new ARGB_8888 bitmap, unlike Glide, which takes the result from
        // its bitmap pool in the source bitmap's config.
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String toString() {
        return "CenterCrop";
    }
}
