/*
 * Stand-in for the barcode scanner library's view finder (me.dm7.barcodescanner, not served by the
 * registry): a view that darkens the preview outside a framing rect in its middle, draws the
 * rect's corners and a laser line through it. The rect is 3/4 of the width (square, or half as high
 * as wide), shrunk by the offset on each side, and is set again when the view changes size.
 */
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewFinderView extends View implements IViewFinder {

    private static final long ANIMATION_DELAY = 80L;

    private Rect framingRect;

    protected Paint mLaserPaint;
    private Paint mFinderMaskPaint;
    private Paint mBorderPaint;
    private int mBorderLineLength = 60;
    private boolean mSquareViewFinder;
    private boolean laserEnabled = true;
    private boolean borderCornerRounded;
    private int borderCornerRadius;
    private int viewFinderOffset;

    public ViewFinderView(Context context) {
        super(context);
        init();
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLaserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLaserPaint.setColor(Color.RED);
        mLaserPaint.setStyle(Paint.Style.FILL);
        mFinderMaskPaint = new Paint();
        mFinderMaskPaint.setColor(0x60000000);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4);
    }

    public void setLaserColor(int laserColor) {
        mLaserPaint.setColor(laserColor);
    }

    public void setLaserEnabled(boolean enabled) {
        laserEnabled = enabled;
    }

    public void setMaskColor(int maskColor) {
        mFinderMaskPaint.setColor(maskColor);
    }

    public void setBorderColor(int borderColor) {
        mBorderPaint.setColor(borderColor);
    }

    public void setBorderStrokeWidth(int borderStrokeWidth) {
        mBorderPaint.setStrokeWidth(borderStrokeWidth);
    }

    public void setBorderLineLength(int borderLineLength) {
        mBorderLineLength = borderLineLength;
    }

    public void setBorderCornerRounded(boolean rounded) {
        borderCornerRounded = rounded;
        mBorderPaint.setPathEffect(rounded && borderCornerRadius > 0 ? new CornerPathEffect(borderCornerRadius) : null);
    }

    public void setBorderCornerRadius(int radius) {
        borderCornerRadius = radius;
        setBorderCornerRounded(borderCornerRounded);
    }

    public void setSquareViewFinder(boolean square) {
        mSquareViewFinder = square;
    }

    public void setViewFinderOffset(int offset) {
        viewFinderOffset = offset;
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFramingRect();
    }

    public synchronized void updateFramingRect() {
        int width = getWidth() * 3 / 4;
        int height = mSquareViewFinder ? width : width / 2;
        height = Math.min(height, getHeight() * 3 / 4);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        if (framingRect == null) {
            framingRect = new Rect();
        }
        framingRect.set(left + viewFinderOffset, top + viewFinderOffset,
                left + width - viewFinderOffset, top + height - viewFinderOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getFramingRect() == null) {
            return;
        }
        drawViewFinderMask(canvas);
        drawViewFinderBorder(canvas);
        if (laserEnabled) {
            drawLaser(canvas);
        }
    }

    public void drawViewFinderMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect frame = getFramingRect();
        canvas.drawRect(0, 0, width, frame.top, mFinderMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mFinderMaskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mFinderMaskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mFinderMaskPaint);
    }

    public void drawViewFinderBorder(Canvas canvas) {
        Rect frame = getFramingRect();
        int length = mBorderLineLength;
        Path path = new Path();
        path.moveTo(frame.left, frame.top + length);
        path.lineTo(frame.left, frame.top);
        path.lineTo(frame.left + length, frame.top);
        path.moveTo(frame.right - length, frame.top);
        path.lineTo(frame.right, frame.top);
        path.lineTo(frame.right, frame.top + length);
        path.moveTo(frame.right, frame.bottom - length);
        path.lineTo(frame.right, frame.bottom);
        path.lineTo(frame.right - length, frame.bottom);
        path.moveTo(frame.left + length, frame.bottom);
        path.lineTo(frame.left, frame.bottom);
        path.lineTo(frame.left, frame.bottom - length);
        canvas.drawPath(path, mBorderPaint);
    }

    public void drawLaser(Canvas canvas) {
        Rect frame = getFramingRect();
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, mLaserPaint);
        postInvalidateDelayed(ANIMATION_DELAY, frame.left - 10, frame.top - 10, frame.right + 10, frame.bottom + 10);
    }
}
