/*
 * A ScrollView that can be frozen: while the flag set through setScrollable is false it reports
 * that it cannot scroll in either direction, never intercepts touches from its children, and
 * consumes no touch events itself, so children still receive taps.
 */
package com.didi.payment.wallet.global.wallet.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class WalletScrollView extends ScrollView {

    /**
     * Defaults to true, so the view scrolls like a plain ScrollView until setScrollable(false) is
     * called.
     */
    private boolean mScrollable = true;

    public WalletScrollView(Context context) {
        super(context);
    }

    public WalletScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalletScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollable(boolean scrollable) {
        this.mScrollable = scrollable;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mScrollable && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mScrollable && super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves gestures with child views instead of turning drags into scrolls.
        if (mScrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, touches reaching this view do not scroll or fling it.
        return mScrollable && super.onTouchEvent(ev);
    }
}
