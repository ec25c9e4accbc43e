/*
 * Drives the screen shown after a limit change. It shows a loading dialog, asks
 * NightlyLimitSettingModel for either the nightly limit setting or a pending-amount notice, and
 * hands the outcome to the view. The view field is shared with the asynchronous callbacks: destroy
 * clears it, and each callback returns early when it is null, so responses that arrive after
 * destroy are dropped. The request methods call the view directly, so they need to run before
 * destroy.
 */
package com.didi.payment.wallet.global.wallet.presenter;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.wallet.global.model.NightlyLimitSettingModel;
import com.didi.payment.wallet.global.model.resp.PixSetAmountResp;
import com.didi.payment.wallet.global.model.resp.QueryNightlyLimitSettingResp;
import com.didi.payment.wallet.global.wallet.contract.WalletChangeLimitResultContract;
import com.didi.payment.wallet.global.wallet.contract.WalletLoadingContract;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

public class WalletChangeLimitResultPresenter implements WalletChangeLimitResultContract.IPresenter {
    private FragmentActivity activity;

    private WalletChangeLimitResultContract.IView view;

    /**
     * Built from the activity in the constructor and kept for the presenter's lifetime; destroy
     * does not release it.
     */
    private final NightlyLimitSettingModel model;

    public WalletChangeLimitResultPresenter(FragmentActivity act, WalletChangeLimitResultContract.IView view) {
        this.activity = act;
        this.view = view;
        this.model = new NightlyLimitSettingModel(act);
    }

    @Override
    public void destroy() {
        // IView is assignable to WalletLoadingContract here, so the dialog is dismissed through
        // that interface before the reference is dropped.
        WalletLoadingContract loadingView = this.view;
        if (loadingView != null) {
            loadingView.dismissLoadingDialog();
        }
        activity = null;
        view = null;
    }


    @Override
    public void requestAmountDetail(String type, int from) {
        view.showLoadingDialog();
        model.getPixAmountDetailCall(type, from, new RpcCallbacks.ResponseCallback<PixSetAmountResp>() {
            @Override
            public void onSuccess(PixSetAmountResp response) {
                if (view == null) {
                    return;
                }
                // A null response or missing data skips the notice but still dismisses the dialog.
                if (response != null && response.data != null) {
                    view.showAmountDetail(response.data.pendingNotice);
                }
                view.dismissLoadingDialog();
            }

            @Override
            public void onFailure(IOException e) {
                if (view == null) {
                    return;
                }
                // On failure this request only hides the dialog and shows no error, unlike
                // requestData.
                view.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void requestData() {
        view.showLoadingDialog();
        model.getNightlyLimitSetting(new RpcCallbacks.ResponseCallback<QueryNightlyLimitSettingResp>() {
            @Override
            public void onSuccess(QueryNightlyLimitSettingResp response) {
                if (view == null) {
                    return;
                }
                QueryNightlyLimitSettingResp.QueryNightlyLimitSettingVo vo = response.data;
                // A non-zero errno counts as failure even when data is present; for example, errno
                // 1 with data shows the network error instead of the result.
                if (response.errno != 0 || vo == null) {
                    view.showNetworkError();
                } else {
                    view.showResult(vo);
                }
                view.dismissLoadingDialog();
            }

            @Override
            public void onFailure(IOException e) {
                if (view == null) {
                    return;
                }
                view.dismissLoadingDialog();
                view.showNetworkError();
            }
        });
    }
}
