/*
 * Base activity for the payment pages. It applies a white status bar, plays enter and exit
 * transitions, and blocks screenshots unless debug mode is on. It also offers toast and
 * loading-indicator helpers to its subclasses.
 */
package com.didi.sdk.global.paypal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.didi.payment.base.ui.FinBaseActivity;
import com.didi.payment.base.utils.PayBaseConfigUtil;
import com.didi.payment.base.view.PayGlobalLoading;
import com.didi.sdk.util.ToastHelper;

import v3.StatusBarUtils;

public abstract class GlobalBaseActivity extends FinBaseActivity {
    @Override
    public void finish() {
        // 出场动画
        overridePendingTransition(R.anim.conf_page_fade_in,
                R.anim.conf_page_push_right_out);
        super.finish();
    }

    private void initStatusBar() {
        setTheme(R.style.WhiteStatusStyle);
        StatusBarUtils.setStatusBar(this, true, getResources().getColor(R.color.color_ffffff));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and status bar are set before super.onCreate, so the window is built with the
        // white status style.
        initStatusBar();
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.conf_page_flip_left_in,
                R.anim.conf_page_fade_out);
        // 非debug模式下禁止截屏
        if (!PayBaseConfigUtil.isDebugMode()) {
            // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void showToast(String message) {
        if (message == null) {
            message = "";
        }
        // Text longer than 30 characters gets a long toast, so a 31-character message stays
        // longer. A null message becomes empty and shows as a short toast.
        if (message.length() > 30) {
            ToastHelper.showLongToast(this, message);
        } else {
            ToastHelper.showShortToast(this, message);
        }
    }

    public void dismissLoadingDialog() {
        PayGlobalLoading.hide();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void showLoadingDialog(String message) {
        // Shows the shared loading indicator with the PayPal loading animation;
        // dismissLoadingDialog hides it again.
        PayGlobalLoading.show(this, R.drawable.paypal_loading_anim);
    }
}
