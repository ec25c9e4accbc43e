/*
 * Trip-end variant of the right-aligned safety bubble label. It fixes its page id to "trip_end"
 * and reports itself as the trip-end view. After the parent has updated the bubble, it hides the
 * title label on smaller screens.
 */
package com.didiglobal.safetyToolkit.trip.end;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.didiglobal.safetyToolkit.bubble.SFLabelViewRight;

import app.ui.util.ScreenUtil;

import mvp.MvpView;

/**
 * 结束行程使用的SafetyToolkit bubble view
 */
public class SFTripEndView extends SFLabelViewRight implements MvpView {

    public SFTripEndView(Context context) {
        super(context);
    }

    public SFTripEndView(Context context, ViewGroup parent, String pageId) {
        super(context, parent, pageId);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected String getPageId() {
        return "trip_end";
    }

    @Override
    protected void updateBubbleStatus(int bubbleText) {
        super.updateBubbleStatus(bubbleText);
        // The shorter screen side is used, so the check gives the same result in portrait and
        // landscape. For example, a 720 by 1280 screen gives 720, which passes the check and hides
        // the label.
        int min = Math.min(ScreenUtil.getScreenHeight(), ScreenUtil.getScreenWidth());
        if (min <= 720) {
            hideLabelView();
        }
    }

    private void hideLabelView() {
        // titleView comes from the parent and may be null, so the hide is skipped in that case.
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isTripEnd() {
        return true;
    }

    @Override
    public SFTripEndView getView() {
        return this;
    }
}
