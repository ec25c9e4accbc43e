/*
 * Pairs a presenter that polls the sign result over a set number of cycles with a view that shows
 * loading and the outcome hint.
 */
package com.didi.payment.paymethod.sign.channel.paypay.contract;

import android.app.Activity;

public interface PayPaySignWebContract {

    interface View {

        void showLoadingDialog();

        void dismissLoadingDialog();

        Activity getActivity();

        void onSignFailure(String hint);

        void onSignSuccess(String hint);
    }

    interface Presenter {

        void pollSignResult(int pollingTimeFramework, int pollingCycle);
    }
}
