/*
 * Passes touches to its children only when the gesture's down point lies inside one of the Flutter
 * block rectangles in the shared FlutterHitCache. Otherwise dispatch returns false, and the
 * gesture goes to views beneath. Every hit test reports its outcome through onFlutterHit, and
 * detaching from the window empties the shared cache.
 */
package com.didiglobal.driver.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.DimensionUtil;

import fluttercache.FlutterHitCache;

import java.util.List;

import flutterhit.FlutterHit;

/**
 * use for record boundary of each flutter block widget
 */
public class FlutterFrameLayout extends FrameLayout {

    /**
     * Last ACTION_DOWN position. Every later event of the gesture is tested against this point
     * instead of its own, so a drag that leaves a block keeps being delivered. Until the first
     * down event, the point is (0, 0).
     */
    private float touchX = 0f;
    private float touchY = 0f;

    public FlutterFrameLayout(@NonNull Context context) {
        super(context);
    }

    public FlutterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlutterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * release all boundary data
     */
    protected void releaseHits() {
        FlutterHitCache.INSTANCE.clear();
    }

    /**
     * called after each hit test; flutterHit is null when the touch is outside every flutter block
     */
    protected void onFlutterHit(float x, float y, @Nullable FlutterHit flutterHit, @NonNull MotionEvent event) {

    }

    /**
     * get all flutter block boundary
     */
    @NonNull
    protected List<FlutterHit> getFlutterHits() {
        return FlutterHitCache.INSTANCE.getHits();
    }

    /**
     * Bounds are converted with DimensionUtil.toPx and compared strictly, so edges miss. If left
     * maps to 20 and width to 200, right is 220: x = 20 misses and x = 21 hits. The first matching
     * block in list order wins, and onFlutterHit runs once per call.
     */
    private boolean hitTest(float x, float y, @NonNull MotionEvent event) {
        for (FlutterHit flutterHit : getFlutterHits()) {
            float left = DimensionUtil.toPx(getContext(), (float) flutterHit.getLeft());
            float right = left + DimensionUtil.toPx(getContext(), (float) flutterHit.getWidth());
            float top = DimensionUtil.toPx(getContext(), (float) flutterHit.getTop());
            float bottom = top + DimensionUtil.toPx(getContext(), (float) flutterHit.getHeight());

            if (x > left && x < right && y > top && y < bottom) {
                onFlutterHit(x, y, flutterHit, event);
                return true;
            }
        }
        onFlutterHit(x, y, null, event);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        boolean hit = hitTest(touchX, touchY, ev);
        if (hit) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Returning false on ACTION_DOWN means this view receives no further events of that
            // gesture.
            return false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cache is a shared INSTANCE, so this clears the bounds for every reader of it.
        releaseHits();
    }
}
