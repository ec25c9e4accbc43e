/*
 * Polls a boleto order result for about ten seconds and reports the outcome through LiveData.
 * startPollingStatus runs a CountDownTimer that updates pollingLoading on each tick and then calls
 * loadData. loadData launches one request per call. A final status is published to detailSections,
 * and once the countdown hits zero any valid status is accepted; otherwise an error message is
 * posted. The timer callbacks and the coroutines share resultShown and countDownSeconds.
 */
package com.didi.payment.utilities.v2.countdown

import android.app.Application
import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.utilities.R
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.BoletoOrderResultModel
import com.didi.payment.utilities.v2.resp.CountDownVo
import com.didi.payment.wallet_ui.getString

import kotlinx.coroutines.launch

class CountDownLoadingVM(application: Application) : WBaseViewModel(application) {
    private var mCountDownTimer: CountDownTimer? = null
    private val boletoNetModel by lazy {
        BoletoV2NetModel(application)
    }
    val detailSections = MutableLiveData<BoletoOrderResultModel.OrderDetail>()

    val errorMessage = MutableLiveData<CharSequence>()

    val pollingLoading = MutableLiveData<CountDownVo>()
    var orderId: String? = ""
    /**
     * Seconds left, written by the timer; loadData treats any value below 1 as the deadline having
     * passed.
     */
    private var countDownSeconds = 10
    /**
     * Set once a result is published; startPollingStatus clears it.
     */
    private var resultShown = false

    override fun loadData() {
        // A null or blank orderId sends no request: it posts an empty error, stops the timer and
        // hides the countdown.
        if (orderId.isNullOrBlank()) {
            errorMessage.value = ""
            cancelCountdown()
            pollingLoading.value = CountDownVo(0, 0, false)
        } else {
            viewModelScope.launch {

                val resp = WalletNet.withContext(this, { boletoNetModel.getBoletoOrderResultDetails(orderId) })
                // Each tick can leave a request in flight, so responses arriving after a result
                // was shown are dropped.
                if (resultShown) return@launch
                // For example, STATUS_CREATE with 4 seconds left falls through and polling
                // continues, while the same status at 0 seconds is published.
                if (resp != null && resp.isValid()) {
                    // 状态 6 或 0 表示仍在处理中，倒计时结束前继续轮训
                    if (BoletoOrderResultModel.STATUS_CREATE != resp.data.boletoStatus && resp.data.boletoStatus != BoletoOrderResultModel.STATUS_PROCESSING_PAID
                        || BoletoOrderResultModel.STATUS_CREATE == resp.data.boletoStatus && countDownSeconds < 1
                        || resp.data.boletoStatus == BoletoOrderResultModel.STATUS_PROCESSING_PAID && countDownSeconds < 1
                    ) {
                        resultShown = true
                        detailSections.value = resp.data
                        //取消轮训
                        cancelCountdown()
                    } else if (countDownSeconds < 1) {
                        //倒计时结束
                        errorMessage.value = getString(R.string.t_wallet_multiplelay_error)
                        cancelCountdown()
                    }
                } else {
                    // Failed or invalid responses are simply retried on the next tick and only
                    // become the error at the deadline.
                    if (countDownSeconds < 1) {
                        errorMessage.value = getString(R.string.t_wallet_multiplelay_error)
                        //取消轮训
                        cancelCountdown()
                    }

                }
            }
        }
    }

    fun startPollingStatus() {
        resultShown = false
        pollingLoading.value = CountDownVo(10, 0, true)
        // Runs 10000 ms in 1000 ms steps, and each onTick fires a request.
        mCountDownTimer = object : CountDownTimer(10 * 1000L, 1000) {
            override fun onFinish() {
                // Forcing zero makes the final loadData accept any valid status or report the
                // timeout.
                countDownSeconds = 0
                pollingLoading.value = CountDownVo(0, 0, false)
                loadData()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division: 6500 ms left gives 6 seconds and progress 4.
                countDownSeconds = (millisUntilFinished / 1000).toInt()
                pollingLoading.value =
                    CountDownVo(countDownSeconds, 10 - countDownSeconds, true)
                loadData()
            }
        }
        mCountDownTimer?.start()
    }
    /**
     * Stops only the timer; coroutines already launched still finish and are filtered by
     * resultShown.
     */
    fun cancelCountdown(){
        mCountDownTimer?.cancel()
    }
}
