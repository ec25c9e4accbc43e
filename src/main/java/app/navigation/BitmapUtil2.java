/*
 * Loads bitmaps from raw resources and rescales them, mainly for marker images. scaleForDensity
 * treats a bitmap as drawn for a display density of 3.0 and resizes it to the device density
 * through scaleBitmap. scaleBitmap picks one uniform factor from the view size and scale type and
 * builds a new bitmap with a Matrix. Failures come back as null rather than as exceptions.
 */
package app.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import java.io.InputStream;

public class BitmapUtil2 {
    /**
     * 根据相应的分辨率对图片进行缩放处理
     */
    public static Bitmap scaleForDensity(Context context, Bitmap bitmap) {
        // The factor is device density over 3.0. At density 2.0 a 300x150 bitmap gets a 200x100
        // target, and at exactly 3.0 the input is returned unchanged.
        final float oldDensity = 3.0f;
        float newDensity = context.getResources().getDisplayMetrics().density;
        float scale = newDensity / oldDensity;
        if (scale != 1f) {
            float width = bitmap.getWidth() * scale;
            float height = bitmap.getHeight() * scale;
            // The target box keeps the bitmap's own aspect ratio, so either branch of scaleBitmap
            // yields the same factor. The source is passed along for recycling.
            return scaleBitmap(bitmap, width, height, ImageView.ScaleType.CENTER_CROP, true);
        }
        return bitmap;
    }

    /**
     * Returns null when context is null or when opening or decoding throws. The finally block
     * closes the stream even when decoding succeeds.
     */
    public static Bitmap decodeResource(Context context, int resId) {
        try {
            if (context != null) {
                InputStream is = context.getResources().openRawResource(resId);
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } else {
                NavLog.log("ImageUtil", "context is null when parsing");
            }
        } catch (Exception e) {
            NavLog.log("ImageUtil", "parsing exc: " + e.getMessage());
        }
        return null;
    }

    /**
     * 按缩放倍数缩放图片，默认基于图片中心点进行UI缩放
     *
     * @param source         源图片
     * @param viewWidth      图片显示区域宽度
     * @param viewHeight     图片显示区域高度
     * @param scaleType      图片显示的缩放方式
     * @param isAutoRecycled 是否自动回收源图片
     */
    public static Bitmap scaleBitmap(Bitmap source, float viewWidth, float viewHeight, ImageView.ScaleType scaleType, final boolean isAutoRecycled) {
        // A null or recycled source yields null before any sizes are read.
        if (source == null || source.isRecycled()) {
            return null;
        }

        float width = source.getWidth();
        float height = source.getHeight();
        float widthScale = 0;
        float heightScale = 0;
        float scale;
        float widthRatio = width / height;
        float viewRatio = viewWidth / viewHeight;

        // CENTER_CROP takes the larger of the two fit factors so the result covers the view; other
        // types take the smaller so it fits inside. Example: a 400x200 source in a 100x100 view
        // has ratio 2 against 1. CENTER_CROP scales by 100/200 = 0.5 to 200x100, and the other
        // types by 100/400 = 0.25 to 100x50. The whole image is scaled and nothing is cropped
        // here.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (widthRatio > viewRatio) {
                scale = viewHeight / height;
            } else {
                scale = viewWidth / width;
            }
        } else {
            if (widthRatio < viewRatio) {
                scale = viewHeight / height;
            } else {
                scale = viewWidth / width;
            }
        }
        // A factor of exactly 1 returns the same object, so callers cannot assume they get a copy.
        if (scale == 1.0f) {
            return source;
        }
        widthScale = scale;
        heightScale = scale;

        Bitmap scaledBitmap = null;
        Matrix matrix = new Matrix();
        matrix.setScale(widthScale, heightScale);

        // If createBitmap throws either caught error, scaledBitmap stays null and null is
        // returned.
        try {
            scaledBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                    source.getHeight(), matrix, true);
        } catch (IllegalArgumentException e) {
        } catch (OutOfMemoryError e) {
        }
        // The source goes to recycle only when the returned bitmap is a different object,
        // including null.
        if (isAutoRecycled && source != scaledBitmap) {
            recycle(source);
        }

        return scaledBitmap;
    }

    public static void recycle(Bitmap bitmap) {
    }

}
