/*
 * Shows a full-screen, bottom-aligned caution card whose title, button labels, sound and
 * notification come from fixed order_caution resources. Each of its three actions (secondary
 * button, primary button, cancel) dismisses the dialog and reports the current order's id with
 * cardTypeId and an action code. The constructor builds the card, and showSafely displays it; both
 * skip their work when the owning Activity is finishing or destroyed.
 */
package com.didiglobal.driver.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.didi.gsui.orderflow.common.driver_caution_card.DriverCautionCardView;
import com.didi.util.ServingOmegaUtil;

import com.didiglobal.driver.R;
import com.didiglobal.driver.util.ViewTextUtils;

import app.order3.OrderCache;

import activity.ActivityManager2;

/**
 * Same layout and lifecycle as CautionDialog, but reports through trackDriverException, keyed by
 * the current order id instead of a prompt type.
 */
public class OrderCautionDialog extends Dialog {

    public OrderCautionDialog(Context context, final int cardTypeId) {
        super(context,R.style.Transparent_Dialog_Fullscreen);
        setupCard(cardTypeId);
    }

    private void setupCard(final int cardTypeId) {
        // With the Activity gone, no content view is set, and showSafely will not show the dialog
        // either.
        if (getContext() instanceof Activity && isActivityGone((Activity) getContext())) {
            return;
        }
        setContentView(
                new DriverCautionCardView.Builder(getContext(), cardTypeId)
                        .setTitle(ViewTextUtils.getStringRes(R.string.order_caution_error_still_receive))
                        .setSecondaryButton(ViewTextUtils.getStringRes(R.string.order_caution_error_still_receive_click_yes), true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismissal comes before the report, so the dialog closes even
                                // when reading the current order or reporting throws.
                                dismiss();
                                try {
                                    // Action code 2 marks the secondary button, 1 the primary and
                                    // 0 the cancel. Any exception here, including one from reading
                                    // the current order, is printed and dropped.
                                    ServingOmegaUtil.trackDriverException(OrderCache.getInstance().getCurrentOrder().mOrderId, 2, cardTypeId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setPrimaryButton(ViewTextUtils.getStringRes(R.string.order_caution_error_still_receive_click_no), false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dismiss();
                                        try {
                                            ServingOmegaUtil.trackDriverException(OrderCache.getInstance().getCurrentOrder().mOrderId, 1, cardTypeId);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When the foreground Activity is missing or closing, the cancel
                                // is ignored: the dialog stays open and nothing is reported.
                                if (ActivityManager2.getInstance().getCurrentActivity() == null || ActivityManager2.getInstance().getCurrentActivity().isDestroyed() || ActivityManager2.getInstance().getCurrentActivity().isFinishing()) {
                                    //当前activity为空
                                    return;
                                }
                                // Unlike in the button handlers, dismiss sits inside the try here,
                                // so an exception from it also skips the report.
                                try {
                                    dismiss();
                                    ServingOmegaUtil.trackDriverException(OrderCache.getInstance().getCurrentOrder().mOrderId, 0, cardTypeId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setSoundId(R.string.order_caution_receive_order_sound)
                        .setNotify(R.string.notify_push_guide_message, R.string.order_caution_receive_order_notify)
                        .build()
        );
    }

    /**
     * The dialog is made non-cancelable, so back presses and outside taps leave it open.
     * Exceptions from show are printed and swallowed.
     */
    public void showSafely() {
        if (getContext() instanceof Activity && isActivityGone((Activity) getContext())) {
            return;
        }
        try {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window fills the screen and is aligned to the bottom, reapplied each time the dialog
        // starts.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private static boolean isActivityGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
