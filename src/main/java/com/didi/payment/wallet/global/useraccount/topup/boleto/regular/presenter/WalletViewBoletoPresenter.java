/*
 * Asks the server to email a given boleto and reports the result to a screen. sendEmail shows the
 * loading dialog and passes the boleto to the model along with a callback; each callback path
 * dismisses the dialog first. A transport failure toasts and calls the view's onNetworkError. A
 * null response or a nonzero errno only shows a toast, so the view is left as it was. errno 0
 * calls onEmailSentSuccess.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.presenter;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.commonsdk.widget.WalletToastNew;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.contract.WalletViewBoletoContract;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoResp;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoSendEmailResp;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletViewBoletoModel;
import com.didi.payment.wallet.global.wallet.contract.WalletLoadingContract;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

public class WalletViewBoletoPresenter implements WalletViewBoletoContract.Presenter {

    private FragmentActivity mContext;
    private WalletViewBoletoContract.View mView;

    private WalletViewBoletoModel mWalletViewBoletoModel;

    private WalletLoadingContract mLoadingView;

    public WalletViewBoletoPresenter(FragmentActivity context, WalletViewBoletoContract.View view, WalletLoadingContract loadingView){
        mContext = context;
        mView = view;
        mLoadingView = loadingView;
        mWalletViewBoletoModel = new WalletViewBoletoModel(context);
    }

    @Override
    public void sendEmail(WalletBoletoResp walletBoletoResp) {
        mLoadingView.showLoadingDialog();
        mWalletViewBoletoModel.sendEmail(walletBoletoResp, new RpcCallbacks.ResponseCallback<WalletBoletoSendEmailResp>() {
            @Override
            public void onFailure(IOException e) {
                mLoadingView.dismissLoadingDialog();
                // Unlike the history presenter, a transport failure here shows the generic error
                // string, not the network error one.
                WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.wallet_str_error));
                mView.onNetworkError();
            }

            @Override
            public void onSuccess(WalletBoletoSendEmailResp walletBoletoSendEmailResp) {
                mLoadingView.dismissLoadingDialog();
                // A null body only toasts; onNetworkError is not called on this path.
                if(walletBoletoSendEmailResp == null){
                    WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.wallet_str_error));
                    return;
                }
                //server call succeeded
                if(walletBoletoSendEmailResp.errno == 0){
                    mView.onEmailSentSuccess();
                }else {
                    // Email send operation failed
                    WalletToastNew.showFailedMsg(mContext,walletBoletoSendEmailResp.errmsg);
                }
            }
        });
    }
}
