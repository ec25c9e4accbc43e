/*
 * Turns RecyclerView scrolling under a SnapHelper into ViewPager-style page callbacks. onScrolled
 * asks the SnapHelper for the snapped view and calls onSnapPositionChanged when its position
 * differs from snapPosition. It then reports the page position, fraction offset and pixel offset
 * through onSnapPageScrolled. onScrollStateChanged reports a zero offset at snapPosition once
 * scrolling goes idle. Subclasses override the two empty hooks, and snapPosition links the two
 * scroll callbacks.
 */
package com.didi.sdk.global.balance.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 废弃的吸附分页滚动监听
 */
@Deprecated
public class SnapPageScrollListener extends RecyclerView.OnScrollListener {


    /**
     * Stays NO_POSITION until the first onScrolled finds a snapped view. It then holds the last
     * reported snap position.
     */
    public int snapPosition = RecyclerView.NO_POSITION;

    /**
     * Set by a subclass, or taken from the RecyclerView's fling listener on the first onScrolled.
     */
    @Nullable
    protected SnapHelper snapHelper;

    public void onSnapPositionChanged(int position) {
    }

    public void onSnapPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Overrides must call super so the idle callback still fires.
     */
    @CallSuper
    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // No page has been found yet, so there is nothing to report on idle.
        if (snapPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Idle means scrolling has settled, so the page is reported with no offset.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onSnapPageScrolled(snapPosition, 0.0f, 0);
        }
    }

    /**
     * Final so subclasses cannot change how positions and offsets are computed; they only receive
     * the hooks.
     */
    @Override
    public final void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // SnapHelper.attachToRecyclerView installs the helper as the fling listener, which is how
        // it is found here.
        if (snapHelper == null) {
            final RecyclerView.OnFlingListener onFlingListener = recyclerView.getOnFlingListener();
            if (onFlingListener instanceof SnapHelper) {
                snapHelper = (SnapHelper) onFlingListener;
            }
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = null;
        int currentPosition = RecyclerView.NO_POSITION;
        if (layoutManager != null && (snapView = snapHelper.findSnapView(layoutManager)) != null) {
            currentPosition = layoutManager.getPosition(snapView);
        }

        // With no snapped view there is no position, and neither hook is called.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The position-change hook runs before the scroll hook for the same event.
        if (snapPosition != currentPosition) {
            snapPosition = currentPosition;
            onSnapPositionChanged(snapPosition);
        }

        // Holds the x and y pixels still needed to move snapView onto the snap point, or null.
        int[] dis = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);

        int distance = 0;
        float fraction = 0f;

        if (dis != null) {
            // The axis follows the layout manager. With a width of 1000 and dis[0] of -250, the
            // fraction is -0.25.
            if (layoutManager.canScrollHorizontally()) {
                distance = dis[0];
                fraction = (float) dis[0] / (float) snapView.getWidth();
            } else {
                distance = dis[1];
                fraction = (float) dis[1] / (float) snapView.getHeight();
            }
        }

        // A fraction of zero or less means the snapped view is at or past its snap point. The
        // result is reported as is: -250 gives position, 0.25 and 250.
        if (fraction <= 0f) {
            onSnapPageScrolled(currentPosition, Math.abs(fraction), Math.abs(distance));
        } else {//吸附view尚未到位，改用前一个view计算
            // Like ViewPager, the reported page is the one before the snap point. With a width of
            // 1000 and the snap view 300 short, the previous view is 700 past, so the call is
            // (position-1, 0.7, 700).
            currentPosition -= 1;
            View snapViewTwo = layoutManager.findViewByPosition(currentPosition);
            // Stays zero when the previous view is not laid out, so the offset reported is 0.
            int[] disTwo = {0, 0};
            distance = 0;
            fraction = 0f;
            if (snapViewTwo != null) {
                disTwo = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapViewTwo);
            }
            if (disTwo != null) {
                if (layoutManager.canScrollHorizontally()) {//X轴滑动
                    distance = disTwo[0];
                    // The divisor is still the snapped view's size, not snapViewTwo's.
                    fraction = (float) disTwo[0] / (float) snapView.getWidth();
                } else {
                    distance = disTwo[1];
                    fraction = (float) disTwo[1] / (float) snapView.getHeight();//Y轴滑动
                }
            }
            onSnapPageScrolled(currentPosition, Math.abs(fraction), Math.abs(distance));
        }
    }
}
