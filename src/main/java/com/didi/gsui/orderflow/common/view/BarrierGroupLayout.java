/*
 * Controls which of two stacked children is visible, using two flags. addView rejects a third
 * child. When viewBarrier is on, setViewBarrier shows only the second child. Otherwise the first
 * child is shown only while showBottom is set. setShowBottom applies its flag at once unless
 * viewBarrier is on; in that case the stored value takes effect at the next setViewBarrier(false).
 */
package com.didi.gsui.orderflow.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用于组装两个子view
 */
@Deprecated
public class BarrierGroupLayout extends FrameLayout {

    private boolean viewBarrier;
    private boolean showBottom;

    public BarrierGroupLayout(@NonNull Context context) {
        super(context);
    }

    public BarrierGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrierGroupLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload ends here, so this count check also covers children added by XML
        // inflation. Adding a third child throws.
        if (getChildCount() >= 2) {
            throw new IllegalStateException("BarrierGroupLayout can host only two direct child");
        }
        super.addView(child, index, params);
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;

        // Both children must already be added, since getChildAt(1) is used directly. While
        // viewBarrier is on, only the field changes and visibility is left alone.
        if (!viewBarrier) {
            View topView = getChildAt(0);
            View bottomView = getChildAt(1);

            bottomView.setVisibility(View.GONE);
            topView.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }
    }

    public void setViewBarrier(boolean viewBarrier) {
        this.viewBarrier = viewBarrier;
        // The flag is stored even when there are no children. When viewBarrier is true, the second
        // child is shown whatever showBottom says.
        if (getChildCount() > 0) {
            View child1 = getChildAt(0);
            View child2 = getChildAt(1);

            if (viewBarrier) {
                child1.setVisibility(View.GONE);
                child2.setVisibility(View.VISIBLE);
            } else {
                // This branch gives the same result setShowBottom would produce for the stored
                // flag.
                if (showBottom) {
                    child2.setVisibility(View.GONE);
                    child1.setVisibility(View.VISIBLE);
                } else {
                    child2.setVisibility(View.GONE);
                    child1.setVisibility(View.GONE);
                }
            }

        }

    }
}
