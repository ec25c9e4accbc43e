/*
 * The presenter triggers a history load. The view receives the resulting list of boletos, supplies
 * a Context and is told about network failures.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.contract;

import android.content.Context;

import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoResp;

import java.util.List;

public interface WalletBoletoHistoryContract {
    interface Presenter {

        void requestData();
    }

    interface View {
        void displayBoletoHistory(List<WalletBoletoResp> items);
        Context getContext();
        void onNetworkError();

    }
}
