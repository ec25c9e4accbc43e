/*
 * Hosts one safety bubble in a FrameLayout and forwards controller calls to it. The constructor
 * picks SafeBubbleBaseViewV2 when JarvisConfig.isBubblesEnabled() is true and SafeBubbleBaseView
 * otherwise. It adds that bubble as a child, then sets padding and icon size by style. bindData,
 * onPause and onResume always go to the chosen bubble, while a bubble listener reaches only the V2
 * implementation.
 */
package com.didiglobal.driver.comp.velvebex.bubble.serving;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.proxy2.DriverUiService;
import app.ui.util.ScreenUtil;

import com.didichuxing.driver.sdk.mvp.PresenterView;
import com.didiglobal.driver.comp.velvebex.JarvisConfig;
import com.didiglobal.driver.comp.velvebex.bubble.SafeBubbleBaseView;
import com.didiglobal.driver.comp.velvebex.bubble.SafeBubbleView;
import com.didiglobal.driver.comp.velvebex.bubble.viewv2.SafeBubbleBaseViewV2;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;

import safebubble.SafeBubbleController;

public class SafeBubbleServingView extends FrameLayout implements PresenterView, SafeBubbleController, DriverUiService.BubbleListenerRegistry {
   /**
    * Assigned once in the constructor and never replaced, so it is non-null for every forwarded
    * call.
    */
   private SafeBubbleController bubbleView;

    public SafeBubbleServingView(Context context, int style) {
        super(context);

        if(JarvisConfig.isBubblesEnabled()){
            bubbleView = new SafeBubbleBaseViewV2(context);
        } else {
            bubbleView = new SafeBubbleBaseView(context);
        }

        // The cast requires the chosen controller implementation to be a View, otherwise it throws
        // ClassCastException.
        addView((View) bubbleView);
        // Style 1 gives 16dp sides, no top padding and 10dp bottom. Every other style, including
        // 2, gets 11dp sides and 12dp top and bottom.
        if (style == 1) {
            setPadding(ScreenUtil.dpToPx(16.0F), 0, ScreenUtil.dpToPx(16.0F), ScreenUtil.dpToPx(10.0F));
        } else {
            setPadding(ScreenUtil.dpToPx(11.0F), ScreenUtil.dpToPx(12.0F), ScreenUtil.dpToPx(11.0F), ScreenUtil.dpToPx(12.0F));
        }


        // 设置 icon 尺寸
        if (style == 2) {
            // Style 2 also sets the icon background to 50dp, but only when the bubble is a
            // SafeBubbleView; otherwise the style changes padding alone.
            if (bubbleView instanceof SafeBubbleView) {
                ((SafeBubbleView) bubbleView).setIconBackgroundSize(ScreenUtil.dpToPx(50.0F));
            }
        }
    }

    @Override
    public void setOnSafeBubbleListener(DriverUiService.BubbleListener listener) {
        // With the non-V2 bubble the listener is dropped, so shown and closed callbacks never
        // reach it.
        if(bubbleView instanceof SafeBubbleBaseViewV2){
            ((SafeBubbleBaseViewV2)bubbleView).setOnSafeBubbleListener(listener);
        }
    }

    @Override
    public void bindData(@Nullable SFDetailBean bean) {
        bubbleView.bindData(bean);
    }

    @Override
    public SafeBubbleServingView getView() {
        return this;
    }

    @Override
    public void onPause() {
        this.bubbleView.onPause();
    }

    @Override
    public void onResume() {
        this.bubbleView.onResume();
    }

}
