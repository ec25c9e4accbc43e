/*
 * Declares the presenter and view sides of submitting an address bean, with the view learning
 * either success or a network error.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.contract;

import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model.AddressFromZipCodeResp;

public interface WalletBoletoAddressContract {
    public interface Presenter {
        public void requestData(AddressFromZipCodeResp.DataBean userInfoBean);
    }

    public interface View {
        public void onAddressPatchSuccessful();
        public void onNetworkError();
    }
}
