/*
 * Sends a user's address bean to the server and turns the asynchronous reply into one of two view
 * callbacks. requestData shows a loading dialog and hands the bean and a callback to
 * AddressPatchModel; every callback path dismisses that dialog first. A transport failure, a null
 * reply or a nonzero errno each show a toast and call onNetworkError, and only errno 0 calls
 * onAddressPatchSuccessful. The activity is the context for both the toasts and the model.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.presenter;

import android.app.Activity;

import com.didi.payment.commonsdk.widget.WalletToastNew;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.contract.WalletBoletoAddressContract;
import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model.AddressFromZipCodeResp;
import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model.AddressPatchModel;
import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model.AddressPatchResp;
import com.didi.payment.wallet.global.wallet.contract.WalletLoadingContract;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

public class WalletBoletoAddressPresenter implements WalletBoletoAddressContract.Presenter {

    private Activity mContext;
    private WalletBoletoAddressContract.View mView;
    private WalletLoadingContract mLoadingView;
    private AddressPatchModel mAddressPatchModel;

    public WalletBoletoAddressPresenter(Activity context, WalletBoletoAddressContract.View view, WalletLoadingContract walletLoadingContract) {
        mContext = context;
        mView = view;
        mLoadingView = walletLoadingContract;
        mAddressPatchModel = new AddressPatchModel(context);
    }

    @Override
    public void requestData(AddressFromZipCodeResp.DataBean userInfoBean) {
        // Shown before the request is sent, and each callback branch below closes it, so no
        // outcome leaves it on screen.
        mLoadingView.showLoadingDialog();
        mAddressPatchModel.submitBoletoAddressPatch(userInfoBean, new RpcCallbacks.ResponseCallback<AddressPatchResp>() {
            @Override
            public void onFailure(IOException e) {
                mLoadingView.dismissLoadingDialog();
                // The IOException's detail is dropped; the user sees only a generic localized
                // error.
                WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.oc_contact_unknown_error));
                mView.onNetworkError();
            }

            @Override
            public void onSuccess(AddressPatchResp addressPatchResp) {
                mLoadingView.dismissLoadingDialog();
                // A null body is treated as an invalid response rather than success, so the view
                // still gets onNetworkError.
                if(addressPatchResp == null){
                    WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.oc_invalid_response));
                    mView.onNetworkError();
                }else if (addressPatchResp.errno == 0){
                    mView.onAddressPatchSuccessful();
                }else{
                    // The server's errmsg is shown as is, so this toast's wording comes from the
                    // backend, not from app resources.
                    WalletToastNew.showFailedMsg(mContext, addressPatchResp.errmsg);
                    mView.onNetworkError();
                }
            }
        });
    }
}
