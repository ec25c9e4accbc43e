package com.didi.payment.wallet.global.wallet.contract;

import android.content.Context;

/** A page that shows a loading while its presenter waits for the wallet server. */
public interface WalletLoadingContract {

    void showLoadingDialog();

    void dismissLoadingDialog();

    Context getContext();
}
