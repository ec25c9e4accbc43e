/*
 * Center-crops a bitmap through the inherited CenterCrop, then redraws it inside a
 * rounded-rectangle path so that only the corners picked by CornerType are rounded. transform
 * calls the parent crop and then roundCrop. roundCrop builds a bitmap-shader paint and passes it
 * to drawRoundRect, which turns the corner type into an eight-value radii array for drawPath. An
 * optional fill color is painted along the same path beneath the image. equals, hashCode and
 * updateDiskCacheKey all combine radius, corner type and fill color, so Glide caches each setting
 * apart.
 */
package com.didi.payment.base.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.ColorInt;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundedCornersTransform extends CenterCrop {

    /**
     * ID_BYTES open every disk cache key, so changing this string stops earlier cached results
     * from matching.
     */
    private static final String ID = "GlideRoundedCornersTransform.xxx1";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private static final int VERSION = 1;

    //圆角半径
    private float mRadius;
    //圆角类型
    private CornerType mCornerType;
    /**
     * Zero (transparent, the default) means no fill is drawn; set it through setFillColor after
     * construction.
     */
    @ColorInt
    private int fillColor = Color.TRANSPARENT;

    /**
     * Takes the radius in dp and scales it by the system display density, e.g. 8 at density 3.0
     * gives 24 px; the constructor taking (CornerType, float) stores the radius as given, without
     * scaling.
     */
    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.mRadius = Resources.getSystem().getDisplayMetrics().density * radius;
        this.mCornerType = cornerType;
    }


    /**
     * The parent crop yields a bitmap of the requested size, so the shader in roundCrop maps it
     * one to one onto the result.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        //先复用centerCrop
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        //再圆角裁剪得到圆角图片bitmap
        return roundCrop(pool, transform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();

        // Falls back to a freshly allocated bitmap if the pool hands back null; either way the
        // result matches the cropped source's size.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        //设置着色器
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //设置抗锯齿
        paint.setAntiAlias(true);
        //根据圆角类型绘制圆角矩形
        drawRoundRect(canvas, paint, new Path(), width, height);
        return result;
    }

    //绘制圆角矩形
    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        // Each radii array holds x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, as Path.addRoundRect expects. So BOTTOM_LEFT sets only indexes 6 and 7. A
        // null mCornerType makes this switch throw NullPointerException.
        switch (mCornerType) {
            case ALL://全部有弧度
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT://左上角
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT://右上角
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT://左下角
                drawPath(new float[]{0, 0, 0, 0, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT://右下角
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP://上边
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM://底部
                drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case LEFT://左边
                drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case RIGHT://右边
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT://左上底部
                drawPath(new float[]{mRadius, mRadius, 0, 0, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT://右上底部
                drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT://左上右上底部
                drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT://右上底右底部
                drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {
        // roundCrop passes a new Path on every call, so each shape starts empty and never stacks
        // onto an earlier one.
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        //填充颜色
        if(fillColor !=0){
            Paint paintColor = new Paint();
            paintColor.setColor(fillColor);
            canvas.drawPath(path, paintColor);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Radius is taken as pixels here, unlike the dp-based constructor.
     */
    public GlideRoundedCornersTransform(CornerType corner, float radius) {
        mRadius = radius;
        mCornerType = corner;
    }

    /**
     * 圆角类型
     */
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT,
        BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT,
        TOP_LEFT_BOTTOM_RIGHT, TOP_RIGHT_BOTTOM_LEFT, TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT, TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) return false;
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return Float.compare(mRadius, other.mRadius) == 0 && mCornerType == other.mCornerType
                && fillColor == other.fillColor;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(mRadius);
        result = 31 * result + (mCornerType != null ? mCornerType.ordinal() : -1);
        result = 31 * result + fillColor;
        return 31 * result + ID.hashCode();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }


    /**
     * The disk cache key holds the fixed ID plus radius, corner type and fill color.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Twelve bytes: four for the float radius, four for the corner ordinal, four for the fill
        // color.
        messageDigest.update(ByteBuffer.allocate(12).putFloat(mRadius)
                .putInt(mCornerType != null ? mCornerType.ordinal() : -1).putInt(fillColor).array());
    }
}
