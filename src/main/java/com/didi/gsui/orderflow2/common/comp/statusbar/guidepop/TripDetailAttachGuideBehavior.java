/*
 * A CoordinatorLayout behavior that places the guide child beside an anchor view found inside a
 * given root view. Whenever the dependency carrying the root view's id changes, it reads the
 * anchor's screen position. It then sets the child's X and Y from that position, the anchor and
 * child sizes, fixed margins and a caller-supplied vertical offset.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.guidepop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.image.RtlUtils;

import app.ui.util.ScreenUtil;

/**
 * 行程列表顶部的说明提示信息组件坐标自动调整
 */
public class TripDetailAttachGuideBehavior extends CoordinatorLayout.Behavior<View> {

    private View rootView;
    private View anchorView;
    private int offsetY;
    /**
     * Reused on every callback so that reading the screen position does not allocate.
     */
    private int[] location = new int[2];
    /**
     * Both margins are 6dp converted to pixels once, when the behavior is constructed.
     */
    private int marginStart = ScreenUtil.dpToPx(6.0F);
    private int marginTop = ScreenUtil.dpToPx(6.0F);

    public TripDetailAttachGuideBehavior(View rootView, int offsetY) {
        this.rootView = rootView;
        this.offsetY = offsetY;
        // The anchor is looked up only once, here; if it is absent, onDependentViewChanged never
        // moves the child.
        this.anchorView = rootView.findViewById(TripDetailAttachGuide.getAnchorViewId());
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (this.anchorView != null) {
            this.anchorView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // In right-to-left layouts the child is pinned marginStart from the left. Otherwise
            // its right edge sits marginStart inside the anchor's right edge. For example, anchor
            // x 100 and width 200 with child width 150 and margin 18 gives x = 100 + 200 - 150 -
            // 18 = 132.
            if (RtlUtils.isRtl()) {
                child.setX(marginStart);
            } else {
                child.setX(x + this.anchorView.getMeasuredWidth() - child.getMeasuredWidth() - marginStart);
            }
            // The top is set to the anchor's vertical middle plus marginTop, less offsetY. For
            // example, y 400, height 80, margin 18 and offset 50 give 400 + 40 + 18 - 50 = 408.
            child.setY(y + this.anchorView.getMeasuredHeight() / 2 + marginTop - offsetY);
        }
        // Returns true even when no anchor exists and nothing moved.
        return true;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child, @NonNull View dependency) {
        // Any view sharing the root view's id counts as the dependency.
        return dependency.getId() == rootView.getId();
    }
}
