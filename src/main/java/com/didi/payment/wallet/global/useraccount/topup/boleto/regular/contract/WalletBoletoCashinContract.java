/*
 * Pairs a presenter that submits a boleto top-up amount with a view that shows the returned boleto
 * or reports a network failure.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.contract;

import android.content.Context;

import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoResp;

public interface WalletBoletoCashinContract {
    interface Presenter {

        void submitBoleto(Long amount);
    }

    interface View {
        void displayBoleto(WalletBoletoResp resp);
        Context getContext();
        void onNetworkError();
    }
}
