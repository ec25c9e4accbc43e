/*
 * Cancels a sign on one fixed channel. requestCancelSign shows the view's loading dialog and sends
 * a cancel request through a model built from the view's activity. On reply it dismisses the
 * dialog before reporting a hint. A transport failure reports a string resource, and a nonzero
 * errNo reports errMsg.
 */
package com.didi.payment.paymethod.sign.channel.paypay.presenter;

import android.text.TextUtils;

import com.didi.payment.paymethod.server.global.GlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.IGlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.request.SignCancelReq;
import com.didi.payment.paymethod.server.global.response.SignCancelResp;
import com.didi.payment.paymethod.sign.channel.paypay.contract.PayPaySignDetailContract;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

public class PayPaySignDetailPresenter implements PayPaySignDetailContract.Presenter {

    private PayPaySignDetailContract.View mView;
    private IGlobalPayMethodModel mModel;

    private static final int CHANNEL_PAYPAY = 182;

    public PayPaySignDetailPresenter(PayPaySignDetailContract.View view) {
        mView = view;
        // The view must already return its activity when the presenter is constructed, since the
        // model is built from it here.
        mModel = new GlobalPayMethodModel(mView.getActivity());
    }

    @Override
    public void requestCancelSign() {
        mView.showLoadingDialog();

        SignCancelReq request = new SignCancelReq();
        request.channelId = CHANNEL_PAYPAY;

        mModel.cancelSign(request, new RpcCallbacks.ResponseCallback<SignCancelResp>() {
            @Override
            public void onFailure(IOException e) {
                mView.dismissLoadingDialog();
                mView.onCancelSignFailure(mView.getActivity().getString(2131824985));
            }

            @Override
            public void onSuccess(SignCancelResp response) {
                // The dialog is dismissed before any check, so it also closes for a null response,
                // which then calls neither view callback.
                mView.dismissLoadingDialog();

                if (response == null) {
                    return;
                }

                if (response.errNo == 0) {
                    // On success hingMsg is preferred, and errMsg is used only when hingMsg is
                    // null or empty.
                    String hint = TextUtils.isEmpty(response.hingMsg) ? response.errMsg : response.hingMsg;
                    mView.onCancelSignSuccess(hint);
                    return;
                }

                mView.onCancelSignFailure(response.errMsg);
            }
        });
    }
}
