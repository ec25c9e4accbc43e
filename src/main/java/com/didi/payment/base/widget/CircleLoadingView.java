package com.didi.payment.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text (a countdown, for example) in the middle of a ring: the ring's back colour, and its fore
 * colour over the part of the whole that the progress has reached.
 */
public class CircleLoadingView extends AppCompatTextView {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint forePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int wholeProgress = 100;
    private int progress;

    public CircleLoadingView(Context context) {
        this(context, null);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        forePaint.setStyle(Paint.Style.STROKE);
        forePaint.setStrokeWidth(stroke);
        setbackAndForeColor(Color.LTGRAY, Color.DKGRAY);
        setGravity(Gravity.CENTER);
    }

    public void setbackAndForeColor(int backColor, int foreColor) {
        backPaint.setColor(backColor);
        forePaint.setColor(foreColor);
        invalidate();
    }

    public void setWholeProgress(int wholeProgress) {
        this.wholeProgress = wholeProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        ring.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(ring, 0, 360, false, backPaint);
        if (wholeProgress > 0) {
            canvas.drawArc(ring, -90, 360f * Math.min(progress, wholeProgress) / wholeProgress, false, forePaint);
        }
        super.onDraw(canvas);
    }
}
