/*
 * Shows an OrderRematchMessageView, filled with a countdown length, title and subtitle, in a
 * full-screen dialog pinned to the bottom. The constructor builds the view, and showSafely
 * displays it; both skip their work when the owning Activity is finishing or destroyed. Back
 * presses and outside taps cannot dismiss it.
 */
package com.didiglobal.driver.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.didi.gsui.orderflow.rematchorder.OrderRematchMessageView;

import com.didiglobal.driver.R;

/**
 * 接重单成功提醒弹窗
 */
public class RematchMessageDialog extends Dialog {

    public RematchMessageDialog(Context context, int countDownLength, String title, String subTitle) {
        super(context,R.style.Transparent_Dialog_Fullscreen);
        setupView(countDownLength, title, subTitle);
    }

    private void setupView(int countDownLength, String title, String subTitle) {
        // If the Activity is gone, no content view is set, and showSafely refuses to show the
        // dialog.
        if (getContext() instanceof Activity && isActivityGone((Activity) getContext())) {
            return;
        }
        OrderRematchMessageView view = new OrderRematchMessageView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setData(countDownLength, title, subTitle);
        setContentView(view);
    }

    public void showSafely() {
        if (getContext() instanceof Activity && isActivityGone((Activity) getContext())) {
            return;
        }
        try {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // Exceptions thrown by show are printed and swallowed, so a failed show gives the
            // caller no signal.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window fills the screen and is bottom-aligned; this is reapplied on each start.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    private static boolean isActivityGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
