/*
 * A countdown timer that drives result polling through the guide activity's view model, passing
 * the current attempt number and the total on each tick.
 */
package com.didi.payment.creditcard.nubank

import android.os.CountDownTimer

class NubankAuthGuideActivityPollingQueryClosure(
    private val pollingTimes: Int, private val activity: NubankAuthGuideActivity, millisInFuture: Long, countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    var time: Int = 0
    override fun onTick(millisUntilFinished: Long) {
        time ++
        if (time <= pollingTimes) {
            activity.vm.queryResult(time, pollingTimes)
        }
    }

    /**
     * Ticks can fire fewer times than pollingTimes, so a final query is sent with the attempt
     * equal to the total; for example, 2 ticks out of 3 gives queryResult(3, 3).
     */
    override fun onFinish() {
        if (time < pollingTimes) {
            activity.vm.queryResult(pollingTimes, pollingTimes)
        }
    }
}
