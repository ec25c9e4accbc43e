/*
 * Resizes bitmaps and masks them to a rounded shape. scaleForDensity derives a factor from screen
 * density and passes the work to scaleBitmap, which picks one uniform scale for both axes from the
 * scale type and redraws through a Matrix. toCircle paints a white rounded rectangle and keeps the
 * source pixels only inside it.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

public class BitmapUtils {

    public static Bitmap scaleForDensity(Context context, Bitmap bitmap) {
        // The factor is density divided by 3, so on a density-2 screen a 300x300 bitmap becomes
        // 200x200; at density 3 the bitmap is returned unchanged.
        float scale = context.getResources().getDisplayMetrics().density / 3.0f;
        if (scale == 1.0f) {
            return bitmap;
        }
        // Passing true for recycleSrc hands the original to recycle whenever a different object
        // comes back.
        return scaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale,
                ImageView.ScaleType.CENTER_CROP, true);
    }

    public static void recycle(Bitmap bitmap) {
    }

    /**
     * 生成对应的圆形图片
     */
    public static Bitmap toCircle(Bitmap src) {
        if (null == src) {
            return null;
        }

        try {
            Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            Paint paint = new Paint();
            Rect rect1 = new Rect(0, 0, src.getWidth(), src.getHeight());
            RectF rectF = new RectF(new Rect(0, 0, src.getWidth(), src.getHeight()));
            // The radius is half the shorter side, so a square becomes a circle, while a 200x100
            // bitmap gets radius 50 and becomes a pill shape.
            float radius = src.getWidth() > src.getHeight() ? src.getHeight() / 2f : src.getWidth() / 2f;
            paint.setAntiAlias(true);

            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.WHITE);

            canvas.drawRoundRect(rectF, radius, radius, paint);
            // SRC_IN keeps the bitmap drawn next only where the white shape is already opaque,
            // which leaves the corners transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(), src.getHeight()), rect1, paint);
            return output;
        } catch (Exception e) {
            // On any Exception the unmasked source is returned instead.
            return src;
        }
    }

    /**
     * 缩放图片
     *
     * @param recycleSrc
     *            是否回收src
     */
    public static Bitmap scaleBitmap(Bitmap src, float width, float height, ImageView.ScaleType scaleType, boolean recycleSrc) {
        if (src != null && !src.isRecycled()) {
            // 缩放的比例s
            float scaleX;
            float scaleY;
            // Each ratio is width over height, one for the source and one for the target;
            // comparing them decides which axis limits the scale.
            float sratio = src.getWidth() * 1.0f / src.getHeight();
            float tratio = width * 1.0f / height;

            // CENTER_CROP takes the larger scale so the result covers the target, and any other
            // type takes the smaller so it fits inside. For 400x200 into 100x100, CENTER_CROP
            // gives 0.5 (200x100) and other types give 0.25 (100x50). Nothing is cropped, only
            // scaled.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                if (sratio > tratio) {
                    scaleX = scaleY = height / src.getHeight();
                } else {
                    scaleX = scaleY = width / src.getWidth();
                }
            } else {
                if (sratio < tratio) {
                    scaleX = scaleY = height / src.getHeight();
                } else {
                    scaleX = scaleY = width / src.getWidth();
                }
            }
            if (scaleX == 1) { // 相等不用处理
                return src;
            }
            Bitmap bitmap = null;
            //根据scaleX和scaleY处理数值
            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);

            // If createBitmap throws, bitmap stays null and null is returned.
            try {
                bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src
                        .getHeight(), matrix, true);
            } catch (IllegalArgumentException ignored) {
            } catch (OutOfMemoryError ignored) {
            }
            if (recycleSrc && src != bitmap) {
                recycle(src);
            }
            return bitmap;
        }

        return null;
    }
}
