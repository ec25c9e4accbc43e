/*
 * Places a safety bubble at the bottom-start of a FrameLayout parent, with 12dp side margins and a
 * bottom margin taken from the caller or, when that is zero, a 16dp default. Each changed layout
 * posts the view's height plus that bottom margin as a CodeHolder on the default EventBus. getView
 * returns this view for the MVP contract.
 */
package com.didiglobal.driver.comp.velvebex.bubble.home;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.holder.CodeHolder;
import app.ui.util.ScreenUtil;

import com.didiglobal.driver.comp.velvebex.bubble.SafeBubbleBaseView;

import org.greenrobot.eventbus.EventBus;

import mvp.MvpView;

public class SafeBubbleHomeView extends SafeBubbleBaseView implements MvpView<SafeBubbleHomeView> {
    /**
     * Fallback bottom margin in pixels, used when setLayoutParamsDependsOnCardView receives 0.
     */
    private static final int DEFAULT_BOTTOM_MARGIN = ScreenUtil.dpToPx(16.0F);

    private int bottomMargin = 0;

    public SafeBubbleHomeView(Context context) {
        super(context);
        setLayoutParamsDependsOnCardView(0);
    }

    /**
     * 设置该 view 的位置时需要参考卡片页的最上层 view 而动态调整 bottomMargin
     */
    protected void setLayoutParamsDependsOnCardView(int osBottomMargin) {
        bottomMargin = resolveMargin(osBottomMargin);

        // 底部对齐卡片页下沿
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.START | Gravity.BOTTOM;
        lp.bottomMargin = bottomMargin;
        lp.setMarginStart(ScreenUtil.dpToPx(12.0F));
        lp.setMarginEnd(ScreenUtil.dpToPx(12.0F));
        setLayoutParams(lp);
    }

    /**
     * 布局变化时发送本 View 高度与底部边距之和
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Example: a 120px tall view with a 48px margin posts 168; a layout pass that changes
            // nothing posts nothing.
            EventBus.getDefault().post(new CodeHolder(getHeight() + bottomMargin));
        }
    }

    /**
     * Zero means no margin was supplied, so 0 yields the 16dp default while 30 stays 30; an actual
     * zero margin can therefore never be set.
     */
    private int resolveMargin(int osBottomMargin) {
        return osBottomMargin == 0 ? DEFAULT_BOTTOM_MARGIN : osBottomMargin;
    }

    @Override
    public SafeBubbleHomeView getView() {
        return this;
    }
}
