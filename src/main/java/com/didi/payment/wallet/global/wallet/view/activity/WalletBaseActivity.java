package com.didi.payment.wallet.global.wallet.view.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.didi.global.loading.Loading;
import com.didi.global.loading.LoadingRenderType;
import com.didi.payment.base.ui.FinBaseActivity;
import com.didi.payment.wallet.global.wallet.contract.WalletLoadingContract;

/**
 * Base of the wallet's pages: its loading is shown over the view that {@link #initLoadingDialog}
 * names (nothing is shown before that).
 */
public class WalletBaseActivity extends FinBaseActivity implements WalletLoadingContract {

    private View loadingAnchorView;

    protected void initLoadingDialog(Activity activity, int viewId) {
        loadingAnchorView = activity.findViewById(viewId);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingAnchorView != null) {
            Loading.make(this, LoadingRenderType.ANIMATION, loadingAnchorView, true).show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingAnchorView != null) {
            Loading.hide(loadingAnchorView);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
