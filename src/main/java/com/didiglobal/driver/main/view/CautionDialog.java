/*
 * Shows a full-screen caution card dialog pinned to the bottom of the screen. Its title, sound and
 * notification text come from resIds. Its three actions (secondary button, primary button, cancel)
 * each dismiss the dialog and report promptType and cardTypeId with a distinct action code. The
 * constructor builds the card, and showSafely displays it; both skip their work when the owning
 * Activity is finishing or destroyed.
 */
package com.didiglobal.driver.main.view;

import android.annotation.SuppressLint;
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

import activity.ActivityManager2;

import app.core.log.DriverLogger;

/**
 * 统一的驾驶安全一行一卡 显示警告弹窗
 */
public class CautionDialog extends Dialog {

    /**
     * resIds must hold at least three entries: index 0 is the title, 1 the sound id and 2 the
     * notification text. A shorter array throws ArrayIndexOutOfBoundsException while the card is
     * built. The two booleans go straight to the secondary and primary buttons.
     */
    public CautionDialog(Context context, final int cardTypeId, boolean isConfirmBtnShowAdressEnable, boolean isPrimaryBtnEnable, final int promptType, final int[] resIds) {
        super(context, R.style.Transparent_Dialog_Fullscreen);
        setupCard(cardTypeId, isConfirmBtnShowAdressEnable, isPrimaryBtnEnable, promptType, resIds);
    }

    @SuppressLint("StringFormatInvalid")
    private void setupCard(final int cardTypeId, boolean isConfirmBtnShowAdressEnable, boolean isPrimaryBtnEnable, final int promptType, final int[] resIds) {
        // When the Activity is already gone, no content view is set, and showSafely makes the same
        // check, so the empty dialog is never shown.
        if (getContext() instanceof Activity && isActivityGone((Activity) getContext())) {
            return;
        }
        // The caution_card_to_position format is filled with an empty argument, and the result
        // becomes the primary button's label.
        String address = getContext().getString(R.string.caution_card_to_position, "");
        setContentView(
                new DriverCautionCardView.Builder(getContext(), cardTypeId)
                        .setTitle(ViewTextUtils.getStringRes(resIds[0]))
                        .setSecondaryButton(ViewTextUtils.getStringRes(R.string.slide_dialog_drive_close_app), isConfirmBtnShowAdressEnable, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                                // Action code 2 marks the secondary button; the primary button
                                // reports 1 and the cancel listener 0.
                                ServingOmegaUtil.dispatchNearAcceptPrompt(promptType, 2, cardTypeId);
                            }
                        })
                        .setCountdown(5)
                        .setPrimaryButton(address, isPrimaryBtnEnable, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                                ServingOmegaUtil.dispatchNearAcceptPrompt(promptType, 1, cardTypeId);
                            }
                        })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If the foreground Activity is missing or closing, the cancel
                                // does nothing: the dialog stays up and nothing is reported.
                                if (ActivityManager2.getInstance().getCurrentActivity() == null || ActivityManager2.getInstance().getCurrentActivity().isDestroyed() || ActivityManager2.getInstance().getCurrentActivity().isFinishing()) {
                                    //当前activity为空
                                    return;
                                }
                                // Failures from dismiss or the report are logged through
                                // DriverLogger instead of escaping the click handler.
                                try {
                                    dismiss();
                                    ServingOmegaUtil.dispatchNearAcceptPrompt(promptType, 0, cardTypeId);
                                }catch (Exception e){
                                    DriverLogger.getInstance().errorMessage(e.getMessage());
                                }

                            }
                        })
                        .setSoundId(resIds[1])
                        .setNotify(R.string.notify_push_guide_message, resIds[2])
                        .build()
        );
    }

    /**
     * Back presses and outside taps cannot close the dialog, so only the card's own actions
     * dismiss it. Exceptions from show are printed and swallowed, so the caller gets no sign that
     * the dialog failed to appear.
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
        // Stretches the window to fill the screen and aligns it to the bottom, reapplied on every
        // start.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private static boolean isActivityGone(Activity activity){
        return activity.isFinishing() || activity.isDestroyed();
    }
}
