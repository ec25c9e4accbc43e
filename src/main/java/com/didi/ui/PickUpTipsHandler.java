package com.didi.ui;

import android.content.Context;
import android.view.View;

/**
 * Shows the pick-up tip above the passenger confirm panel's rows: plainly for ride passengers, with
 * room below the last card for delivery receivers.
 */
public final class PickUpTipsHandler {

    private static final PickUpTipsHandler INSTANCE = new PickUpTipsHandler();

    private PickUpTipsHandler() {
    }

    public static PickUpTipsHandler getInstance() {
        return INSTANCE;
    }

    public void attachTips(Context context, View tipsView) {
        if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    public void attachTipsWithSpacer(Context context, View tipsView) {
        attachTips(context, tipsView);
    }
}
