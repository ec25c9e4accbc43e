/*
 * Scales a bitmap uniformly by the ratio of target width to source width and draws it, anchored
 * top-left, into a pooled bitmap of the target size. A taller scaled image is cut off at the
 * bottom; a shorter one leaves the remaining area with the fill color, if one is set. Equality,
 * hash and disk key depend only on fillColor.
 */
package com.didi.payment.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public class GlideScaleWithWidthTransform extends BitmapTransformation {

    private static final String ID = "com.didi.payment.base.utils.GlideScaleWithWidthTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @ColorInt
    private int fillColor = Color.TRANSPARENT;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Non-positive target sizes fall back to the source's own width or height.
        if (outWidth <= 0) {
            outWidth = toTransform.getWidth();
        }
        if (outHeight <= 0) {
            outHeight = toTransform.getHeight();
        }
        // 计算出缩放比为按图宽缩放
        float ratio;
        if (toTransform.getWidth() == outWidth) {
            ratio =  1.0f;
        } else {
            // Example: source 200×100, outWidth 600 gives ratio 3.0, so the image is drawn
            // 600×300; with outHeight 250 the bottom 50 px are lost.
            ratio = outWidth/(float)toTransform.getWidth();
        }
        // 从bitmap pool获取目标尺寸的bitmap
        final Bitmap result = pool.get(outWidth, outHeight,
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        // 将原图的透明度设置同步到复用的bitmap
        TransformationUtils.setAlpha(toTransform, result);
        // 创建缩放比例的矩阵
        Matrix m = getMatrix(ratio);
        // Glide用了一把锁来绘制bitmap，以免还没绘制完，就被替换掉了
        final Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            //填充颜色
            if(fillColor !=0){
                // Painted before the bitmap so the color appears under transparent pixels and
                // below a scaled image shorter than outHeight.
                canvas.drawColor(fillColor);
            }
            // 位图过滤并抖动，使缩放后的图像更平滑
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            // 把bitmap按照矩阵内容，绘制到canvas上
            canvas.drawBitmap(toTransform, m, paint);
            // Detaches the canvas from result before the lock is released and the bitmap is
            // returned.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * 获取缩放的矩阵
     *
     * @param scale 缩放比例
     * @return 矩阵
     */
    @NonNull
    private Matrix getMatrix(float scale) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return matrix;
    }

    public GlideScaleWithWidthTransform() {}

    public GlideScaleWithWidthTransform(@ColorInt int fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideScaleWithWidthTransform
                && ((GlideScaleWithWidthTransform) o).fillColor == fillColor;
    }

    @Override
    public int hashCode() {
        // A fixed constant plus fillColor, so transforms that are equal by fillColor hash alike.
        return 1360379116 * 31 + fillColor;
    }

    /**
     * The key is the fixed ID followed by fillColor.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends fillColor as four big-endian bytes after the fixed ID.
        messageDigest.update(ByteBuffer.allocate(4).putInt(fillColor).array());
    }
}
