/*
 * Sends a cancel-sign request for the PayPal channel and reports the outcome to the detail view.
 * The loading dialog is shown before the request and dismissed in both callbacks. The view must
 * return its activity when the presenter is built, and again on network failure, where the error
 * string is loaded from it.
 */
package com.didi.payment.paymethod.sign.channel.paypal.presenter;

import android.text.TextUtils;

import com.didi.payment.paymethod.R;
import com.didi.payment.paymethod.server.global.GlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.IGlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.request.SignCancelReq;
import com.didi.payment.paymethod.server.global.response.SignCancelResp;
import com.didi.payment.paymethod.sign.channel.paypal.contract.PayPalSignDetailContract;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

/**
 * PayPal绑卡详情页面的逻辑处理类
 */
public class PayPalSignDetailPresenter implements PayPalSignDetailContract.Presenter {

    /**
     * Sent as the request's channelId; the web presenter sends the same value.
     */
    private static final int CHANNEL_PAYPAL = 183;

    private PayPalSignDetailContract.View mView;
    private IGlobalPayMethodModel mModel;

    public PayPalSignDetailPresenter(PayPalSignDetailContract.View view) {
        mView = view;
        mModel = new GlobalPayMethodModel(view.getActivity());
    }

    @Override
    public void requestCancelSign() {
        mView.showLoadingDialog();
        SignCancelReq req = new SignCancelReq();
        req.channelId = CHANNEL_PAYPAL;
        mModel.cancelSign(req, new RpcCallbacks.ResponseCallback<SignCancelResp>() {

            @Override
            public void onFailure(IOException e) {
                mView.dismissLoadingDialog();
                // A transport failure shows a fixed network-unavailable string from the view's
                // activity rather than any server text.
                mView.onCancelSignFailure(mView.getActivity().getString(R.string.one_payment_sdk_nets_network_unavailable));
            }

            @Override
            public void onSuccess(SignCancelResp resp) {
                mView.dismissLoadingDialog();
                // A null response only closes the dialog; neither the success nor the failure
                // callback reaches the view.
                if (resp == null) return;
                if (resp.errNo == 0) {
                    // Success prefers hingMsg and falls back to errMsg when hingMsg is null or
                    // empty; any nonzero errNo passes errMsg to the failure callback.
                    String hintMsg = TextUtils.isEmpty(resp.hingMsg) ? resp.errMsg : resp.hingMsg;
                    mView.onCancelSignSuccess(hintMsg);
                } else {
                    mView.onCancelSignFailure(resp.errMsg);
                }
            }
        });
    }
}
