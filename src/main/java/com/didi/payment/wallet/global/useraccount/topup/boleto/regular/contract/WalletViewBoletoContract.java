/*
 * The presenter sends a given boleto by email; the view hears of either success or a network
 * error.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.contract;

import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoResp;

public interface WalletViewBoletoContract {
    interface Presenter {

        void sendEmail(WalletBoletoResp resp);
    }

    interface View {

        void onNetworkError();
        void onEmailSentSuccess();
    }
}
