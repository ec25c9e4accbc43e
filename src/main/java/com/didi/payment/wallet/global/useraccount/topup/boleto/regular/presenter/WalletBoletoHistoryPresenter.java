/*
 * Loads the user's boleto history and passes the outcome to a screen. requestData shows the
 * loading dialog and asks the model, built in the constructor, for the history; each callback path
 * dismisses the dialog before doing anything else. A response with errno 0 hands its data list to
 * the view. A transport failure, a null response or a nonzero errno shows a toast and calls the
 * view's onNetworkError.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.presenter;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.commonsdk.widget.WalletToastNew;
import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.contract.WalletBoletoHistoryContract;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoHistoryModel;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoHistoryResp;
import com.didi.payment.wallet.global.wallet.contract.WalletLoadingContract;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

public class WalletBoletoHistoryPresenter implements WalletBoletoHistoryContract.Presenter {

    private FragmentActivity mContext;
    private WalletBoletoHistoryContract.View mView;

    private WalletBoletoHistoryModel mWalletBoletoHistoryModel;

    private WalletLoadingContract mLoadingView;

    /**
     * One object may fill several roles here: the history activity passes itself as context, view
     * and loading view.
     */
    public WalletBoletoHistoryPresenter(FragmentActivity context, WalletBoletoHistoryContract.View view, WalletLoadingContract loadingView){
        mContext = context;
        mView = view;
        mLoadingView = loadingView;
        mWalletBoletoHistoryModel = new WalletBoletoHistoryModel(mContext);
    }
    @Override
    public void requestData() {
        // Every branch of the callback below dismisses this dialog, so no outcome leaves it on
        // screen.
        mLoadingView.showLoadingDialog();
        mWalletBoletoHistoryModel.requestBoletoHistory(new RpcCallbacks.ResponseCallback<WalletBoletoHistoryResp>() {
            @Override
            public void onFailure(IOException e) {
                mLoadingView.dismissLoadingDialog();
                WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.wallet_str_network_error));
                mView.onNetworkError();
            }

            @Override
            public void onSuccess(WalletBoletoHistoryResp walletBoletoHistoryResp) {
                mLoadingView.dismissLoadingDialog();
                // A null body is handled like a failure, but the toast uses the generic error
                // string instead of the network error one.
                if(walletBoletoHistoryResp == null) {
                    WalletToastNew.showFailedMsg(mContext, mContext.getResources().getString(R.string.wallet_str_error));
                    mView.onNetworkError();
                    return;
                }
                // Only errno 0 counts as success; any other value shows the server's own errmsg
                // text.
                if(walletBoletoHistoryResp.errno == 0) {
                    mView.displayBoletoHistory(walletBoletoHistoryResp.data);
                }else{
                    WalletToastNew.showFailedMsg(mContext,walletBoletoHistoryResp.errmsg);
                    mView.onNetworkError();
                }
            }
        });
    }
}
