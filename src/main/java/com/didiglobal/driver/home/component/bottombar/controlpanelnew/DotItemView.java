/*
 * Draws a filled, anti-aliased dot centered in the view, in a color taken from the DotItemView
 * styleable. Callers can fade it with setDotAlpha, which also requests a redraw.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.didiglobal.R;

public class DotItemView extends View {

    private Paint paint;

    private int color;

    public DotItemView(Context context) {
        this(context, null);
    }

    public DotItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotItemView);
        // Falls back to a resource color when the attribute is absent; the result is kept in the
        // field color for getColor.
        color = typedArray.getColor(0, getContext().getResources().getColor(2131100412));
        typedArray.recycle();
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public int getColor() {
        return color;
    }

    public void setDotAlpha(float alpha) {
        // Alpha is a fraction of 255 truncated to int; for example, 0.5 gives 127.
        paint.setAlpha((int) (alpha * 255));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        // The radius is half the width, so a view wider than tall clips the dot at top and bottom;
        // for example, 20 by 10 draws radius 10 at (10, 5).
        canvas.drawCircle(width, height, width, paint);
    }

}
