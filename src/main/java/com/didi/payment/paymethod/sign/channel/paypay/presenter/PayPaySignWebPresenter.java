/*
 * Polls the sign status on a fixed channel with a CountDownTimer. pollSignResult starts the timer,
 * and each tick and the finish call doPollSignResult with a running attempt number. A reply with
 * status 1 or 2 reports the outcome and stops the timer. The shared mCountDownTimer field marks
 * the live polling round, so replies sent under an older or cleared timer are dropped. Polling
 * also stops once the view's activity is null or finishing.
 */
package com.didi.payment.paymethod.sign.channel.paypay.presenter;

import android.os.CountDownTimer;

import com.didi.payment.paymethod.server.global.GlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.IGlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.request.SignPollingQueryReq;
import com.didi.payment.paymethod.server.global.response.SignPollingQueryResp;
import com.didi.payment.paymethod.sign.channel.paypay.contract.PayPaySignWebContract;
import com.didi.sdk.fastframe.model.ResultCallback;

import java.io.IOException;

public class PayPaySignWebPresenter implements PayPaySignWebContract.Presenter {
    private static final int CHANNEL_PAYPAY = 182;
    private IGlobalPayMethodModel mModel;
    private CountDownTimer mCountDownTimer;

    private PayPaySignWebContract.View mView;

    public PayPaySignWebPresenter(PayPaySignWebContract.View view) {
        mView = view;
        mModel = new GlobalPayMethodModel(mView.getActivity());
    }

    private boolean isViewGone() {
        return mView.getActivity() == null || mView.getActivity().isFinishing();
    }

    private void doPollSignResult(final int pollingTimes) {
        SignPollingQueryReq request = new SignPollingQueryReq();
        request.channelId = CHANNEL_PAYPAY;
        request.pollingTimes = pollingTimes;
        // The timer current at send time is captured so the reply can be compared with
        // mCountDownTimer; after a restart or a final status the reply is ignored.
        final CountDownTimer timer = mCountDownTimer;

        mModel.pollSignStatus(request, new ResultCallback<SignPollingQueryResp>() {
            @Override
            public void success(SignPollingQueryResp response) {
                if (response == null || response.errNo != 0 || timer == null || timer != mCountDownTimer) {
                    return;
                }

                if (isViewGone()) {
                    return;
                }
                // status 1: signed, status 2: sign failed; anything else keeps polling
                switch (response.status) {
                    case 1:
                        mView.dismissLoadingDialog();
                        mView.onSignSuccess(response.hintMsg);
                        // Cancelling stops further ticks; the reply of a request already in
                        // flight is then ignored.
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                        break;
                    case 2:
                        mView.dismissLoadingDialog();
                        mView.onSignFailure(response.hintMsg);
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                        break;
                }
            }

            @Override
            public void failure(IOException exception) {

            }
        });
    }

    @Override
    public void pollSignResult(final int pollingTimeFramework, int pollingCycle) {
        // Non-positive arguments return before the dialog shows or any timer starts.
        if (pollingTimeFramework <= 0 || pollingCycle <= 0) {
            return;
        }

        // Cancelling the earlier timer keeps one polling round running, and that round's in-flight
        // replies then fail the timer identity check.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mView.showLoadingDialog();

        // pollingCycle is the number of seconds between polls, and pollingTimeFramework is the
        // number of polls, so the total span is their product in milliseconds.
        final int pollingFrequency = pollingCycle * 1000;

        mCountDownTimer = new CountDownTimer(pollingTimeFramework * pollingFrequency, pollingFrequency) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewGone()) {
                    cancel();
                    return;
                }
                // The attempt number counts up from the time left: with framework 5 and cycle 2, a
                // value just under 10000 gives 5 - 4 = 1, and one just under 8000 gives 2.
                int currentPollingTimes = pollingTimeFramework - (int) (millisUntilFinished / pollingFrequency);
                doPollSignResult(currentPollingTimes);
            }

            @Override
            public void onFinish() {
                if (isViewGone()) return;
                mView.dismissLoadingDialog();
                // One last poll, numbered pollingTimeFramework, is sent after the dialog is
                // already closed.
                doPollSignResult(pollingTimeFramework);
            }
        };

        mCountDownTimer.start();
    }
}
