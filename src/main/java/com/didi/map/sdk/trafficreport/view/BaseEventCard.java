package com.didi.map.sdk.trafficreport.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.map.feedback.MapUiUtils;
import callback.FeedbackCallback;

/**
 * Base of the traffic event cards: a card is shown in the report sheet, closes on its own after a
 * delay, and tells its callback how it closed and whether the driver acted on it.
 */
public abstract class BaseEventCard extends DetailedInfoView {
    protected View rootView;
    protected FeedbackCallback callback;
    protected int dismissType;
    protected boolean userActed;
    protected boolean alreadyReported;
    private View delayAnchor;
    private final Runnable delayedDismiss = this::dismiss;

    public BaseEventCard(Context context, Activity activity) {
        super(context, activity);
    }

    public void setFeedbackCallback(FeedbackCallback callback) {
        this.callback = callback;
    }

    public void setup(FeedbackCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the card in a sheet of the given theme; a card not set up yet is set up first.
     */
    public void applyStyle(int theme, int reportType) {
        if (rootView == null) {
            setup(callback);
        }
        contentView = rootView;
        showDialog(theme, reportType);
    }

    public void dismiss() {
        if (delayAnchor != null) {
            delayAnchor.removeCallbacks(delayedDismiss);
        }
        dismissDialog();
    }

    /**
     * Dismisses after the delay, replacing an earlier delayed dismiss.
     */
    public void dismissDelayed(long ms, View anchor) {
        if (delayAnchor != null) {
            delayAnchor.removeCallbacks(delayedDismiss);
        }
        delayAnchor = anchor;
        if (anchor != null) {
            anchor.postDelayed(delayedDismiss, ms);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onFeedbackFinished(dismissType, userActed);
        }
    }

    /**
     * The answer to a feedback: a success marks the card as reported; a given text is shown.
     */
    @Override
    public void showMessage(int code, String message) {
        if (code == 0) {
            alreadyReported = true;
        }
        if (context != null && !TextUtils.isEmpty(message)) {
            MapUiUtils.showToast(context, message);
        }
    }

    /**
     * The feedback got no answer: the card closes.
     */
    @Override
    public void onReset() {
        dismiss();
    }
}
