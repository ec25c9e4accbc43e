/*
 * Resizes a bitmap by one uniform factor chosen from the target box and the scale type. It returns
 * the source itself when the factor is exactly 1, and null when the source is missing or recycled
 * or the copy cannot be made. The whole image is scaled and nothing is cropped here.
 */
package app.search;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

public class BitmapScaler {
    public static Bitmap scaleBitmap(Bitmap srcBitmap, float outWidth, float outHeight, ImageView.ScaleType scaleType, boolean isNeedRecy) {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return null;
        }
        float bitmapHeight = (float) srcBitmap.getHeight();
        float bitmapWidth = (float) srcBitmap.getWidth();
        float bitmapRatio = bitmapWidth / bitmapHeight;
        float desirableRatio = outWidth / outHeight;
        float scale;
        // CENTER_CROP takes the factor that makes the image cover the box, with one side matching
        // and the other overflowing; every other type takes the factor that fits it inside. For
        // example, a 200x100 source into a 100x100 box gives 1.0 for CENTER_CROP and 0.5 (100x50)
        // otherwise.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (bitmapRatio > desirableRatio) {
                scale = outHeight / bitmapHeight;
            } else {
                scale = outWidth / bitmapWidth;
            }
        } else if (bitmapRatio < desirableRatio) {
            scale = outHeight / bitmapHeight;
        } else {
            scale = outWidth / bitmapWidth;
        }
        // An exact 1.0 skips both the copy and the recycle step, so the caller gets the same
        // object back.
        if (scale == 1.0f) {
            return srcBitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap bitmap = null;
        try {
            // Filtering is on for smoother resampling; either caught failure leaves bitmap null,
            // and that null is returned.
            bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        } catch (IllegalArgumentException e) {
        } catch (OutOfMemoryError e2) {
        }
        // The source goes to recycleBitmap only when the caller asked for it and the result is a
        // different object, which includes the null result after a failed copy.
        if (isNeedRecy && srcBitmap != bitmap) {
            recycleBitmap(srcBitmap);
        }
        return bitmap;
    }

    public static void recycleBitmap(Bitmap bitmap) {
    }
}
