/*
 * Runs the rest of the chain first and acts only if no later handler has set a payment type. It
 * then checks the input amount against each payment method's per-transaction quota. If any method
 * passes checkSingleLimit, it asks the UI to refresh its view. Otherwise, including when there is
 * no list, it shows the risk description with a link.
 */
package com.didi.payment.pix.transfer.flow

import androidx.fragment.app.Fragment
import app.router.RouterFacade
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.pix.transfer.fragment.IPixLimitUI
import com.didi.payment.wallet.global.exts.NumberKtxKt.orNegativeOne
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo

/**
 * 不展示支付方式，默认最优支付方式
 */
class LimitNoPayment : ILimitAmount {

    override fun onLimit(
        fragment: Fragment?,
        chain: ILimitAmount.Chain,
        params: NightlyLimitVo,
        schedule: SchedulePaymentOptionVo,
        localVo: LimitLocalVo
    ) {
        // Calling the chain before anything else lets later handlers set paymentType, which ends
        // this handler.
        chain.proceed(params, schedule, localVo)
        if (localVo.paymentType != null) return
        val status = params
            .limitOfPaymentMethod
            ?.paymentLimitList
            ?.run {
                // Status starts at 2 and becomes 1 once any entry passes; later entries cannot
                // change it back. An empty list keeps 2.
                var limitStatus = 2
                forEach {
                    if (LimitUtils.checkSingleLimit(
                            localVo.inputValue,
                            orNegativeOne(it.perLimitObject?.perLimitQuota)
                        )
                    ) {
                        limitStatus = 1
                    }
                }
                limitStatus
            }
            ?: 2
        // If the fragment is not an IPixLimitUI, neither branch shows anything.
        val mtd = fragment as? IPixLimitUI
        if (status == 2) {
            // A missing description or link becomes an empty string, so the text can be just " >".
            val desc = params.limitRiskDetail?.description ?: ""
            val link = params.limitRiskDetail?.link ?: ""
            mtd?.execute(
                text = "$desc >",
                click = { RouterFacade.getRouter(link).start(fragment?.context) },
                currentInput = localVo.inputValue,
                setAmount = false,
            )
        } else {
            mtd?.handleViewStatus(
                amount = localVo.inputValue,
                isSchedule = false,
                isClick = true,
                isSetAmount = false,
            )
        }
    }

}
