/*
 * Tracks a press on one view inside the pager from raw touch events and reports whether it ended
 * as a tap. A down event inside the bounds of the visible view starts the press and shows the
 * pressed state. A move beyond the paging touch slop cancels the press. An up event ends the press
 * and returns true only if the touch stayed within the slop. Every other event clears the press.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class ArrowViewPagerTouchHelper {
    private final View view;
    private float downX;
    private final int touchSlop;
    private float downY;
    private boolean pressed;

    final boolean handleTouch(MotionEvent event) {
        // Action 0 is down, 2 is move and 1 is up; visibility 0 is VISIBLE.
        if (event.getAction() == 0 && this.view.getVisibility() == 0
                && event.getX() >= this.view.getLeft()
                && event.getX() <= this.view.getRight()
                && event.getY() >= this.view.getTop()
                && event.getY() <= this.view.getBottom()) {
            this.pressed = true;
            this.view.setPressed(true);
            this.downX = event.getX();
            this.downY = event.getY();
            return false;
        } else if (event.getAction() == 2 && this.pressed) {
            if (!this.isWithinTouchSlop(this.downX, this.downY, event.getX(), event.getY())) {
                this.pressed = false;
                this.view.setPressed(false);
            }

            return false;
        } else if (event.getAction() == 1 && this.pressed) {
            this.pressed = false;
            this.view.setPressed(false);
            return this.isWithinTouchSlop(this.downX, this.downY, event.getX(),
                    event.getY());
        } else {
            this.pressed = false;
            this.view.setPressed(false);
            return false;
        }
    }

    private final boolean isWithinTouchSlop(float downX, float downY, float x, float y) {
       // The comparison is strict on both axes: with a slop of 16 px, a move of 15 px still counts
       // as a tap, while 16 px does not.
       return Math.abs(downX - x) < this.touchSlop
                && Math.abs(downY - y) < this.touchSlop;
    }

    ArrowViewPagerTouchHelper(ArrowViewPager pager, View view) {
        this.view = view;
        this.touchSlop = ViewConfiguration.get(pager.getContext()).getScaledPagingTouchSlop();
    }
}
