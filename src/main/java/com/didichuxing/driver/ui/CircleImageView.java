/*
 * Draws the current image cropped to a circle, with an optional ring border. Each setImage call
 * turns its input into a Bitmap and calls updateShader, which builds a clamped BitmapShader, sets
 * up both paints and derives both radii from the view size. updateShaderMatrix then center-crops
 * the bitmap into the image bounds. onSizeChanged and setBorderWidth rerun that update, and onDraw
 * paints only the circles.
 */
package com.didichuxing.driver.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.didiglobal.R;

/**
 * 圆形头像控件
 */
@Deprecated
public class CircleImageView extends AppCompatImageView {

    // ImageView support, just scale center crop.
    private static final ScaleType scaleType = ScaleType.CENTER_CROP;

    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    // View image.
    private Bitmap bitmap;

    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;

    // 半径
    private float imageRadius;
    // 边框
    private float borderRadius;

    // 图像绘制区域
    private final RectF imageBounds = new RectF();
    // View使用的是圆形背景,但是它的大小是一个矩形
    private final RectF viewBounds = new RectF();
    // Shader image matrix
    private final Matrix shaderMatrix = new Matrix();
    // Paint
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();

    // Border
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    // 半径内缩距离
    private int borderInset = 10;

    // 构造完成标志
    private boolean isReady;
    /**
     * Neither flag has an initializer, so a pendingUpdate set while the superclass constructor
     * runs survives until the check at the end of this class's constructor; until then the final
     * paints are still null, which is why updateShader defers.
     */
    private boolean pendingUpdate;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The setScaleType override below never forwards to the superclass, so CENTER_CROP is
        // applied through super directly.
        super.setScaleType(scaleType);
        // 从自定义属性中获取边框宽度、颜色和内缩距离
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // Border
        borderWidth = ta.getDimensionPixelSize(1, 0);
        borderColor = ta.getColor(0, Color.BLACK);
        borderInset = ta.getDimensionPixelSize(2, 10);
        ta.recycle();
        isReady = true;
        // The view has no size yet, so with default width 0 and inset 10 both radii come out as
        // 0/2 - 10 = -10; onSizeChanged recomputes them once a size is known.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    /**
     * Return current border color.
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Return current border width in pixels.
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * 准备图片资源
     */
    private void updateShader() {
        if (!isReady) {
            pendingUpdate = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // 初始化画笔画图像
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);
        // 初始化画笔画边框
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewBounds.set(0, 0, getWidth(), getHeight());
        // 边框边轮廓
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2, (viewBounds.width() - borderWidth) / 2) - borderInset;
        // Image bounds sit borderWidth in from every side, so the same view gives 4..96, a 92x92
        // area, and an image radius of 92/2 - 10 = 36.
        imageBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        // 区域内半径
        imageRadius = Math.min(imageBounds.height() / 2, imageBounds.width() / 2) - borderInset;

        updateShaderMatrix();
        invalidate();
    }

    /**
     * Draw drawable to bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            // Color drawables and drawables without an intrinsic size get a 1x1 bitmap, and the
            // shader matrix later scales that single pixel up to fill the circle.
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * 更新图像Matrix
     */
    private void updateShaderMatrix() {
        // Bitmap
        float scale;
        // Position the bitmap to center
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying: a 200x100 bitmap in 92x92 bounds gives
        // 200*92 > 92*100, so it is wider and gets scaled by height.
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = (imageBounds.height() / (float) bitmapHeight);
            // That scale is 92/100 = 0.92, and dx = (92 - 184) * 0.5 = -46 shifts the bitmap left
            // so its middle shows.
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = (imageBounds.width() / (float) bitmapWidth);
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The cast truncates toward zero, so -46 + 0.5 becomes -45; borderWidth is added so the
        // image lines up with imageBounds rather than with the view edge.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        // shader is non-null here because updateShader creates it before calling this method.
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the circles fully replace the ImageView's normal
        // rendering.
        if (getDrawable() == null) {
            return;
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    /**
     * Set border color
     */
    public void setBorderColor(int color) {
        // Color alone does not change geometry, so repainting is enough.
        if (color == borderColor) {
            return;
        }
        borderColor = color;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Set border width
     */
    public void setBorderWidth(int width) {
        if (width == borderWidth) {
            return;
        }
        // Width moves the image bounds and both radii, so the full update runs.
        borderWidth = width;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only CENTER_CROP is accepted, and even that is not passed on, since the constructor
        // already applied it.
        if (scaleType != CircleImageView.scaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
