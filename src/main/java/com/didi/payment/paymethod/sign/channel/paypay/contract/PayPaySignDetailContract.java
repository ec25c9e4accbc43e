/*
 * Pairs a presenter that starts a sign cancellation with a view that shows loading and receives
 * the success or failure hint.
 */
package com.didi.payment.paymethod.sign.channel.paypay.contract;

import android.app.Activity;

public interface PayPaySignDetailContract {

    interface Presenter {

        void requestCancelSign();
    }

    interface View {

        void showLoadingDialog();

        void dismissLoadingDialog();

        Activity getActivity();

        void onCancelSignFailure(String hint);

        void onCancelSignSuccess(String hint);
    }
}
