/*
 * Runs the payment-limit checks as a chain of handlers over the nightly limit, schedule option and
 * local values. openLimitProcess builds five ILimitAmount handlers and starts a RealLimitChain at
 * index 0. The companion also holds three outcome codes and a check against one cap.
 */
package com.didi.payment.pix.transfer.flow

import androidx.fragment.app.Fragment
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo

class LimitUtils {

    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.TYPE
    )

    @Retention(AnnotationRetention.SOURCE)
    annotation class LimitStatus

    companion object {
        //所有渠道均超限
        const val LIMIT_HIT_ALL_CHANNEL = 0
        //部分渠道超限
        const val LIMIT_HIT_PART_CHANNEL = 1
        //没有渠道超限
        const val LIMIT_HIT_NONE_CHANNEL = 2

        fun checkSingleLimit(amount: Long, maxLimit: Long) :Boolean{
            // A negative maxLimit means there is no cap. With -1, any amount passes; with 500, an
            // amount of 500 passes and 501 fails.
            return maxLimit < 0 || amount <= maxLimit
        }

        fun openLimitProcess(
            fragment: Fragment?,
            nightVo: NightlyLimitVo,
            schedule: SchedulePaymentOptionVo,
            localVo: LimitLocalVo,
        ) {
            // Handlers run in this order, and each later one runs only if the one before it calls
            // proceed on its chain.
            val list = arrayListOf<ILimitAmount>(
                LimitNoPayment(),
                LimitScheduleAmount(),
                LimitQuotaAmount(),
                LimitDayAndNightAmount(),
                LimitBalance()
            )
            RealLimitChain(list, fragment, 0).apply {
                proceed(nightVo, schedule, localVo)
            }
        }
    }
}
