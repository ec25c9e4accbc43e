/*
 * Draws an outlined marker that stretches as progress runs from 0 to 1. A solid disc in the stroke
 * color sits at the top, and below it a filled body's rounded bottom, fill and side lines slide
 * down by progress times the shape's diameter. startProgressAnimation drives progress linearly
 * over 200 ms, redrawing on each update, and setDarkMode swaps the colors of all three paints.
 */
package com.didi.map.sdk.sharetrack.hawaii.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import app.map.feedback.MapUiUtils;

public class ExcessiveSpeedingView extends View {

    /**
     * At 0 every other part lies under the disc drawn last, so only the disc shows.
     */
    private float progress = 0f;
    private final float strokeWidth;
    private final float halfStrokeWidth;

    // 轮廓线
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 圆形
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 填充
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF arcRect = new RectF();
    private final RectF rectRect = new RectF();

    // 夜间模式
    private boolean darkMode = false;


    public ExcessiveSpeedingView(Context context) {
        this(context, null);
    }

    public ExcessiveSpeedingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcessiveSpeedingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Drawing is inset by half this width so the outline is not cut off at the view's edges.
        strokeWidth = MapUiUtils.dpToPx(context, 5.0F);
        halfStrokeWidth = strokeWidth / 2;

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(getStrokeColor()));

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor(getStrokeColor()));

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor(getFillColor()));
    }

    private void onProgressUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    public void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onProgressUpdate);
        animator.start();
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;

        // Paints keep the color they were given, so each is set again here.
        strokePaint.setColor(Color.parseColor(getStrokeColor()));
        circlePaint.setColor(Color.parseColor(getStrokeColor()));
        fillPaint.setColor(Color.parseColor(getFillColor()));
        invalidate();
    }


    private String getFillColor() {
        return darkMode ? "#2E2E2E" : "#FFFFFF";
    }

    private String getStrokeColor() {
        return darkMode ? "#CC2944" : "#FF3355";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        // Diameter inside the stroke; width 60 and stroke 10 give size 50 when the view is at
        // least as tall as it is wide.
        float size = Math.min(getWidth(), getHeight()) - strokeWidth;

        // The disc's footprint moved down; with size 50 and progress 0.5 its top is 5 + 25 = 30
        // and its bottom 80.
        arcRect.set(halfStrokeWidth,
                halfStrokeWidth + (size * progress),
                halfStrokeWidth + size,
                size + halfStrokeWidth + ( progress * size ));

        // Start -180 with sweep -180 runs counterclockwise from the left point, so only the lower
        // half is drawn; fill goes first so the outline stays on top.
        canvas.drawArc(arcRect, -180, -180, false, fillPaint);
        canvas.drawArc(arcRect, -180, -180, false, strokePaint);

        // Spans from the disc's center line to the moved oval's center; the extra pixel overlaps
        // the arc ends to avoid a seam.
        rectRect.set(halfStrokeWidth, halfStrokeWidth + size/2, halfStrokeWidth + size,halfStrokeWidth + size / 2 + (progress * size) + 1);
        canvas.drawRect(rectRect, fillPaint);

        canvas.drawLine(halfStrokeWidth, halfStrokeWidth + size / 2, halfStrokeWidth, halfStrokeWidth + size / 2 + (progress * size) + 1, strokePaint);
        canvas.drawLine(halfStrokeWidth + size, halfStrokeWidth + size / 2, halfStrokeWidth + size, halfStrokeWidth + size / 2 + (size * progress) + 1, strokePaint);

        // Radius width/2 equals size/2 + halfStrokeWidth when width is the smaller side (25 + 5 =
        // 30 for width 60), so the disc exactly covers the outline's top.
        canvas.drawCircle(width / 2, width / 2, width / 2, circlePaint);
    }
}
