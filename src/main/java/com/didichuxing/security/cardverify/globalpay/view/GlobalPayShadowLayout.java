package com.didichuxing.security.cardverify.globalpay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.didiglobal.R$styleable;

public class GlobalPayShadowLayout extends FrameLayout {

    private int shadowColor;
    private float cornerRadius;
    private float blurRadius;
    private float offsetX;
    private float offsetY;

    public GlobalPayShadowLayout(Context context) {
        this(context, null);
    }

    public GlobalPayShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlobalPayShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        applyPadding();
    }

    private void applyPadding() {
        // Example: blurRadius 8 and offsetX -3 give 11 px of left and right padding; fractions are
        // truncated by the int cast.
        int xPadding = getShadowWidth();
        int yPadding = getShadowHeight();
        setPadding(xPadding, yPadding, xPadding, yPadding);
    }

    private Bitmap drawShadowBitmap(int width,
                                    int height,
                                    float cornerRadius,
                                    float blurRadius,
                                    float offsetX,
                                    float offsetY,
                                    int shadowColor,
                                    int fillColor) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The rectangle is inset by the blur so that the blur fits inside the bitmap; for a width
        // of 100 and a blur of 8 it spans 8 to 92.
        RectF rectF = new RectF(blurRadius, blurRadius, width - blurRadius, height - blurRadius);
        // Either sign insets top and bottom by the offset's absolute value, keeping the rectangle
        // centered; e.g. offsetY 4 on height 100 with blur 8 gives top 12 and bottom 88.
        if (offsetY > 0) {
            rectF.top += offsetY;
            rectF.bottom -= offsetY;
        } else if (offsetY < 0) {
            rectF.top += Math.abs(offsetY);
            rectF.bottom -= Math.abs(offsetY);
        }
        if (offsetX > 0) {
            rectF.left += offsetX;
            rectF.right -= offsetX;
        } else if (offsetX < 0) {
            rectF.left += Math.abs(offsetX);
            rectF.right -= Math.abs(offsetX);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // updateBackground passes a transparent fill, so only the shadow layer is visible in the
        // bitmap.
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The shadow layer is skipped in the layout editor preview, which leaves only the
        // transparent fill there.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(blurRadius, offsetX, offsetY, shadowColor);
        }
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.GlobalPayShadowLayout);
        // The fallbacks are the current field values, which are still zero at construction, so any
        // attribute left unset adds no shadow.
        cornerRadius = a.getDimension(1, cornerRadius);
        blurRadius = a.getDimension(2, blurRadius);
        offsetX = a.getDimension(3, offsetX);
        offsetY = a.getDimension(4, offsetY);
        shadowColor = a.getColor(0, shadowColor);
    }

    private void updateBackground(int width, int height) {
        // With both extents at zero the padding is zero as well, so there is nothing to draw.
        if (getShadowWidth() == 0 && getShadowHeight() == 0) {
            setBackground(null);
            return;
        }

        Bitmap bitmap = drawShadowBitmap(width, height,
                cornerRadius, blurRadius, offsetX, offsetY, shadowColor, Color.TRANSPARENT);
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // A new bitmap is allocated on every layout pass where the size is positive, even when the
        // size has not changed.
        if (width > 0 && height > 0) updateBackground(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Draws here only when no background exists yet; later redraws happen in onLayout.
        if (width > 0 && height > 0 && getBackground() == null) updateBackground(width, height);
    }

    public void setShadow(@ColorInt int shadowColor, int blurRadius, int cornerRadius, int offsetX, int offsetY) {
        this.shadowColor = shadowColor;
        this.blurRadius = blurRadius;
        this.cornerRadius = cornerRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // Only the padding is updated here; the bitmap is redrawn in the next onLayout pass.
        applyPadding();
    }

    private int getShadowHeight() {
        // Example: blurRadius 4.5 and offsetY -2 give (int) 6.5 = 6.
        return (int) (blurRadius + Math.abs(offsetY));
    }

    private int getShadowWidth() {
        return (int) (blurRadius + Math.abs(offsetX));
    }
}
