/*
 * Base for bottom-sheet report dialogs that can draw a ring countdown behind an icon and close the
 * dialog when the ring completes. Each time the sheet appears, countdownSeconds and confirmed are
 * reset; on dismissal, both values are handed to the TrafficReportListener. Subclasses call
 * showCountdown once the dialog is showing. dismissDialog stops a running ring before it closes
 * the sheet, and showMessage turns a result code into a toast.
 */
package com.didi.map.sdk.trafficreport.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import completion.CompletionResult;

import app.map.feedback.MapUiUtils;
import app.trafficreport2.TrafficReportListener;

public abstract class CountdownDialog extends DetailedInfoView {
    private final static String TAG = CountdownDialog.class.getSimpleName();

    private CountdownRingDrawable progressDrawable;
    protected TrafficReportListener callback;

    public CountdownDialog(Context context, Activity activity) {
        super(context, activity);
    }

    /**
     * Set true by onReset and cleared when any result message arrives, including when no context
     * is available.
     */
    protected boolean isLoading = false;
    /**
     * Reset to 10 on every show. Whatever value it holds at dismissal is what the callback
     * receives.
     */
    protected int countdownSeconds = 10;
    protected boolean confirmed = false;

    @Override
    public void onReset() {
        isLoading = true;
    }

    /**
     * Completion hook for the ring. It closes the dialog and clears the icon background so the
     * finished ring stops drawing, and it always returns null.
     */
    private CompletionResult resetCountdownView(ImageView iconView) {
        dismissDialog();
        iconView.setBackground(null);
        return null;
    }

    private void startCountdown(long timeOut, ImageView iconView) {
        // Without a context there are no resources for sizes or colours, so no ring is created.
        if(context == null){
            return;
        }
        // Both ring dimensions are 3.5dp converted to pixels for the current screen density.
        progressDrawable = new CountdownRingDrawable(
                MapUiUtils.dpToPx(context, 3.5f),
                MapUiUtils.dpToPx(context, 3.5f));
        // If resources are missing, the ring keeps its default colours instead of failing.
        if (context.getResources() != null) {
            progressDrawable.setRingColor(context.getResources().getColor(R.color.progress_ring_color));
            progressDrawable.setTrackColor(context.getResources().getColor(R.color.progress_track_color));
        }

        iconView.setBackground(progressDrawable);

        // The lambda captures iconView, so the reset clears the same view the ring was attached
        // to.
        progressDrawable.start(timeOut, () -> resetCountdownView(iconView));
    }

    @Override
    public void showMessage(int code, String message) {
        isLoading = false;
        if (context == null || context.getResources() == null) {
            return;
        }
        // Code 0 gives the success toast with an icon, and 35011 gives the fixed limit text. Any
        // other code shows the given message, or the generic failure text when that message is
        // empty.
        if (code == 0) {
            MapUiUtils.showToastWithIcon(context,
                    context.getResources().getString(R.string.app_report_result_success),
                    R.drawable.icon_toast_confirm_cn);
        }else if (code == 35011) {
            MapUiUtils.showToast(context, context.getResources().getString(R.string.app_report_result_limit));
        } else if (!TextUtils.isEmpty(message)) {
            MapUiUtils.showToast(context, message);
        } else {
            MapUiUtils.showToast(context,
                    context.getResources().getString(R.string.app_report_result_failure));
        }
    }

    @Override
    public void dismissDialog() {
        // Only a running ring is stopped and dropped. A completed ring keeps its reference until
        // the next startCountdown replaces it.
        if (progressDrawable != null && progressDrawable.isRunning()) {
            progressDrawable.stop();
            progressDrawable = null;
        }
        super.dismissDialog();
    }

    protected void showCountdown(long timeOut, ImageView iconView) {
        // A countdown starts only on a visible dialog. A timeout of zero or less closes the dialog
        // at once.
        if (!isShowing()) {
            return;
        }
        if (timeOut > 0) {
            startCountdown(timeOut, iconView);
        } else {
            dismissDialog();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass onDismiss is not called here, so the base-class dismissal steps do not
        // run for this type.
        if (callback != null) {
            callback.onProgress(countdownSeconds, confirmed);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The superclass onShow is not called here either, so the base-class show steps are
        // skipped as well.
        countdownSeconds = 10;
        confirmed = false;
    }

    public void setCallback(TrafficReportListener callback) {
        this.callback = callback;
    }
}
