/*
 * Forwards show-loading and hide-loading requests to the current screen, which it finds from a
 * stored Context, and so serves as a LoadingProxyHolder loading proxy. Both methods look up the
 * activity with UiUtilsKt.getCurActivity. They act only when that activity is a CardBaseActivity
 * that is neither finishing nor destroyed, and otherwise do nothing. setContext can replace the
 * context at any time, so each later call uses whichever context was set last.
 */
package com.didi.payment.creditcard.nubank.utils;

import android.app.Activity;
import android.content.Context;

import com.didi.payment.base.proxy.LoadingProxyHolder;
import com.didi.payment.creditcard.global.card.base.CardBaseActivity;
import com.didi.payment.wallet_ui.UiUtilsKt;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class NubankRouterLoading implements LoadingProxyHolder.ILoadingProxy,
        Serializable {
    @Nullable
    private Context context;

    @Override
    public void dismissLoading() {
        Activity activity = UiUtilsKt.getCurActivity(this.context);
        boolean activityGone;
        if (activity == null || !activity.isFinishing())
            activityGone = false;
        else
            activityGone = true;
        // The destroyed check runs only after the finishing check passes. A null activity leaves
        // the flag false and is then rejected by the instanceof test below.
        if (!activityGone)
            if (activity == null || !activity.isDestroyed())
                activityGone = false;
            else
                activityGone = true;
        if (!activityGone && activity instanceof CardBaseActivity)
            ((CardBaseActivity) activity).hideLoading();
    }

    @Override
    public void showLoading() {
        Activity activity = UiUtilsKt.getCurActivity(this.context);
        boolean activityGone;
        if (activity == null || !activity.isFinishing())
            activityGone = false;
        else
            activityGone = true;
        if (!activityGone)
            if (activity == null || !activity.isDestroyed())
                activityGone = false;
            else
                activityGone = true;
        if (!activityGone && activity instanceof CardBaseActivity)
            ((CardBaseActivity) activity).showLoading();
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@Nullable Context context) {
        this.context = context;
    }

    public NubankRouterLoading(@Nullable Context context) {
        this.context = context;
    }
}
