/*
 * Declares what the PayPal sign detail screen must provide (its activity, a loading dialog, and
 * callbacks for the cancel-sign result) and the single cancel request its presenter handles.
 */
package com.didi.payment.paymethod.sign.channel.paypal.contract;

import android.app.Activity;

/**
 * PayPal绑卡详情页面的契约类
 */
public interface PayPalSignDetailContract {

    interface View {

        Activity getActivity();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void onCancelSignSuccess(String tipMsg);

        void onCancelSignFailure(String tipMsg);
    }

    interface Presenter {

        void requestCancelSign();
    }
}
