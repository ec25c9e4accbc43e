/*
 * Moves control along the handler list one index per step. proceed gives the current handler a new
 * chain set to the next index, so a handler ends the walk by not calling proceed.
 */
package com.didi.payment.pix.transfer.flow

import androidx.fragment.app.Fragment
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo

class RealLimitChain(
    private val interceptors: List<ILimitAmount>,
    val fragment: Fragment?,
    var index: Int = 0,
) : ILimitAmount.Chain {

    override fun proceed(
        params: NightlyLimitVo,
        schedule: SchedulePaymentOptionVo,
        localVo: LimitLocalVo
    ) {
        // Past the last handler, nothing runs.
        if (index >= interceptors.size) return
        val next = RealLimitChain(interceptors, fragment, index + 1)
        val curChain = interceptors[index]
        curChain.onLimit(fragment, next, params, schedule, localVo)
    }
}
