/*
 * Receives the finished repeat schedule: copies the repeat view's first date, frequency and end
 * text into the activity's confirmation map, builds an enabled RepeatInfoParam from the callback
 * arguments, stores it on the transfer view model and requests the last payment date.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.repeat.IRepeatFinishListener
import com.didi.payment.pix.repeat.RepeatInfoParam
import com.didi.payment.pix.repeat.RepeatInfoView
import java.util.concurrent.atomic.AtomicReference

/**
 * 重复设置完成
 *
 */
class PixMainOrderTaskDetailActivityInitContentViewClosure6x1x1 internal constructor(
    private val activity: PixMainOrderTaskDetailActivity,
    private val repeatView: AtomicReference<RepeatInfoView?>
) : IRepeatFinishListener {

    override fun onFinish(
        endType: String,
        frequencyType: String,
        customDays: List<String>?,
        skip: Int?,
        firstDay: String?,
        endByDay: String?,
        endByTimes: Int?
    ) {
        // The view is held in an AtomicReference and may be empty; each read is null-safe, so a
        // missing view stores null under these keys.
        activity.repeatConfirmData["firstDate"] = repeatView.get()?.firstDate
        activity.repeatConfirmData["frequency"] = repeatView.get()?.frequency
        activity.repeatConfirmData["end"] = repeatView.get()?.howToEnd

        activity.pixTransferVM.repeatParams = RepeatInfoParam().also {
            it.enable = true
            it.endType = endType
            it.cycleType = frequencyType
            it.customDays = customDays
            it.skip = skip
            it.firstDay = firstDay
            it.endByDay = endByDay
            it.endByTimes = endByTimes
        }
        // Reads back the params just stored, so the last-date request uses exactly this schedule.
        activity.pixTransferVM.getRepeatLastDate(activity.pixTransferVM.repeatParams)
    }
}
