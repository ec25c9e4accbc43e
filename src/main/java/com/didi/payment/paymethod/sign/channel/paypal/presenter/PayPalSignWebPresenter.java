/*
 * Polls the server for the PayPal sign result on a countdown timer while a loading dialog is
 * shown. Each tick sends one query carrying the number of polls so far, and onFinish sends a last
 * one with the full count. mCountDownTimer is the shared state: a reply is acted on only while the
 * timer that sent it is still current. A final success or failure status cancels and clears that
 * timer, so later replies are dropped.
 */
package com.didi.payment.paymethod.sign.channel.paypal.presenter;

import android.os.CountDownTimer;

import com.didi.payment.paymethod.server.global.GlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.IGlobalPayMethodModel;
import com.didi.payment.paymethod.server.global.request.SignPollingQueryReq;
import com.didi.payment.paymethod.server.global.response.SignPollingQueryResp;
import com.didi.payment.paymethod.sign.channel.paypal.contract.PayPalSignWebContract;
import com.didi.sdk.fastframe.model.ResultCallback;

import java.io.IOException;

/**
 * PayPal绑卡中间页的逻辑处理类
 */
public class PayPalSignWebPresenter implements PayPalSignWebContract.Presenter {

    private static final int CHANNEL_PAYPAL = 183;

    private PayPalSignWebContract.View mView;
    private IGlobalPayMethodModel mModel;
    private CountDownTimer mCountDownTimer;

    public PayPalSignWebPresenter(PayPalSignWebContract.View view) {
        mView = view;
        mModel = new GlobalPayMethodModel(view.getActivity());
    }

    /**
     * A missing or finishing activity counts as gone; ticks stop and replies are ignored in that
     * case.
     */
    private boolean isViewGone() {
        return mView.getActivity() == null || mView.getActivity().isFinishing();
    }

    private void doPollSignResult(int timesMax) {
        SignPollingQueryReq req = new SignPollingQueryReq();
        req.channelId = CHANNEL_PAYPAL;
        req.pollingTimes = timesMax;
        // Captures the timer at send time so the callback can tell whether polling was restarted
        // or ended before the reply came.
        final CountDownTimer timer = mCountDownTimer;
        mModel.pollSignStatus(req, new ResultCallback<SignPollingQueryResp>() {

            @Override
            public void success(SignPollingQueryResp resp) {
                if (resp == null || resp.errNo != 0 || isViewGone()
                        || timer == null || timer != mCountDownTimer) return;
                switch (resp.status) {
                    case 1: // 绑卡成功（查询终态）
                        mView.dismissLoadingDialog();
                        mView.onSignSuccess(resp.hintMsg);
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                        break;
                    case 2: // 绑卡失败（查询终态）
                        mView.dismissLoadingDialog();
                        mView.onSignFailure(resp.hintMsg);
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                        break;
                    // Any other status is not final and leaves the timer running for the next
                    // tick.
                    default:
                        break;
                }
            }

            @Override
            public void failure(IOException e) {
            }
        });
    }

    @Override
    public void pollSignResult(final int timesMax, int timeInterval) {
        // Nonpositive counts or intervals start nothing and leave any running poll untouched.
        if (timesMax <= 0 || timeInterval <= 0) return;
        // Restarting cancels the old timer; replies it already sent are then dropped by the
        // identity check in success.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        final int timeIntervalMillis = timeInterval * 1000;
        mView.showLoadingDialog();
        // Total time is timesMax intervals with one tick per interval; e.g. timesMax 5 and
        // interval 2 give 10000 ms, ticking every 2000 ms.
        mCountDownTimer = new CountDownTimer(timesMax * timeIntervalMillis, timeIntervalMillis) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewGone()) {
                    cancel();
                    return;
                }
                // timesPassed is Used times of polling
                int timesPassed = timesMax - (int) (millisUntilFinished / timeIntervalMillis);
                doPollSignResult(timesPassed);
            }

            @Override
            public void onFinish() {
                // The dialog closes before the final query, yet a final success or failure reply
                // still reaches the view because this timer is still current.
                if (isViewGone()) return;
                mView.dismissLoadingDialog();
                doPollSignResult(timesMax);
            }
        }.start();
    }
}
