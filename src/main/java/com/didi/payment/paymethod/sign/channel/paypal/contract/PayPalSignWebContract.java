/*
 * Declares the PayPal sign intermediate page's loading and final success or failure callbacks, and
 * a presenter call that polls the sign result a bounded number of times.
 */
package com.didi.payment.paymethod.sign.channel.paypal.contract;

import android.app.Activity;

/**
 * PayPal绑卡中间页的契约类
 */
public interface PayPalSignWebContract {

    interface View {

        Activity getActivity();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void onSignSuccess(String tipMsg);

        void onSignFailure(String tipMsg);
    }

    interface Presenter {

        void pollSignResult(int timesMax, int timeInterval);
    }
}
