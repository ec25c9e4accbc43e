/*
 * Declares the presenter and view for a postal-code lookup: the presenter receives the code, and
 * the view receives an address bean or an error.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.contract;

import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model.AddressFromZipCodeResp;

public interface WalletBoletoZipCodeContract {
    public interface Presenter {
        public void requestData(String postCode);
    }

    public interface View {
        public void sendAddress(AddressFromZipCodeResp.DataBean addressInfo);
        public void onNetworkError();
    }
}
