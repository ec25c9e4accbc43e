package com.didi.payment.pix.transfer.flow

import androidx.fragment.app.Fragment
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo

/**
 * One check of a transfer's amount in the limit chain (LimitUtils.openLimitProcess): it shows its
 * result on the page (an IPixLimitUI) and decides whether the next check runs.
 */
interface ILimitAmount {

    fun onLimit(
        fragment: Fragment?,
        chain: Chain,
        params: NightlyLimitVo,
        schedule: SchedulePaymentOptionVo,
        localVo: LimitLocalVo
    )

    /** The rest of the chain. */
    interface Chain {
        fun proceed(params: NightlyLimitVo, schedule: SchedulePaymentOptionVo, localVo: LimitLocalVo)
    }
}
