/*
 * Looks up an address for a postal code and passes the result to the view. requestData shows a
 * loading dialog and gives the code to AddressPatchModel.requestBoletoAddress, and each callback
 * dismisses the dialog before doing anything else. On errno 0 the reply's data bean, the same type
 * WalletBoletoAddressPresenter.requestData accepts, goes to sendAddress. Any other outcome shows a
 * toast and calls onNetworkError.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.presenter;

import android.app.Activity;

import com.didi.payment.commonsdk.widget.WalletToastNew;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.contract.WalletBoletoZipCodeContract;
import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model.AddressFromZipCodeResp;
import com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model.AddressPatchModel;
import com.didi.payment.wallet.global.wallet.contract.WalletLoadingContract;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

public class WalletBoletoZipCodePresenter implements WalletBoletoZipCodeContract.Presenter {
    private Activity mContext;
    private WalletBoletoZipCodeContract.View mView;
    private WalletLoadingContract mLoadingView;
    private AddressPatchModel mAddressPatchModel;

    public WalletBoletoZipCodePresenter(Activity context, WalletBoletoZipCodeContract.View view, WalletLoadingContract walletLoadingContract) {
        mContext = context;
        mView = view;
        mLoadingView = walletLoadingContract;
        mAddressPatchModel = new AddressPatchModel(context);
    }

    @Override
    public void requestData(String postCode) {
        // Matched by dismissLoadingDialog at the top of both onFailure and onSuccess, so the
        // dialog closes on every outcome.
        mLoadingView.showLoadingDialog();
        mAddressPatchModel.requestBoletoAddress(postCode, new RpcCallbacks.ResponseCallback<AddressFromZipCodeResp>() {
            @Override
            public void onFailure(IOException e) {
                mLoadingView.dismissLoadingDialog();
                WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.oc_contact_unknown_error));
                mView.onNetworkError();
            }

            @Override
            public void onSuccess(AddressFromZipCodeResp userInfoResp) {
                mLoadingView.dismissLoadingDialog();
                if(userInfoResp == null){
                    WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.oc_invalid_response));
                    mView.onNetworkError();
                }else if (userInfoResp.errno == 0){
                    // data is passed on unchecked, so a reply with errno 0 and no data field hands
                    // the view null.
                    mView.sendAddress(userInfoResp.data);
                }else{
                    WalletToastNew.showFailedMsg(mContext, userInfoResp.errmsg);
                    mView.onNetworkError();
                }
            }
        });
    }
}
