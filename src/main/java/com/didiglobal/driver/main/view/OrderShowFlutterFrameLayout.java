/*
 * Passes touches to its children only when the gesture's down point lies inside one of the panel
 * frames pending in OrderAreaListener. Elsewhere, dispatch returns false, so the gesture falls
 * through to views beneath. Detaching from the window clears the pending areas.
 */
package com.didiglobal.driver.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.DimensionUtil;

import soltetix.bridge.OrderAreaListener;

import java.util.List;

import app.flutter.params.PanelFrame;

public class OrderShowFlutterFrameLayout extends FrameLayout {

    /**
     * Down position reused for every later event of the same gesture; it stays (0, 0) until the
     * first ACTION_DOWN.
     */
    private float touchX = 0f;
    private float touchY = 0f;


    public OrderShowFlutterFrameLayout(@NonNull Context context) {
        super(context);
    }

    public OrderShowFlutterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderShowFlutterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * release all boundary data
     */
    protected void releaseHits() {
        OrderAreaListener.Companion.clearPendingAreas();
    }

    /**
     * get all flutter block boundary
     */
    @NonNull
    protected List<PanelFrame> getFlutterHits() {
        return OrderAreaListener.Companion.getPendingAreas();
    }

    /**
     * Frame x, y, width and height are converted with DimensionUtil.toPx. The strict comparisons
     * exclude edges: a frame mapping to left 0 and width 100 accepts x only strictly between 0 and
     * 100. Any matching frame gives true.
     */
    private boolean hitTest(float x, float y) {
        for (PanelFrame flutterHit : getFlutterHits()) {
            float left = DimensionUtil.toPx(getContext(), (float) flutterHit.getX());
            float right = left + DimensionUtil.toPx(getContext(), (float) flutterHit.getWidth());
            float top = DimensionUtil.toPx(getContext(), (float) flutterHit.getY());
            float bottom = top + DimensionUtil.toPx(getContext(), (float) flutterHit.getHeight());

            if (x > left && x < right && y > top && y < bottom) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        boolean hit = hitTest(touchX, touchY);
        if (hit) {
            return super.dispatchTouchEvent(ev);
        } else {
            return false;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending areas live on OrderAreaListener.Companion, so clearing them affects every
        // reader.
        releaseHits();
    }
}
