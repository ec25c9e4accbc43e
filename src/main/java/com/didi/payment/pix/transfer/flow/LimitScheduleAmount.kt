/*
 * Runs the rest of the chain first and continues only when scheduling is supported. It picks the
 * payment limit whose channel appears among the schedule's channel ids, stopping if there is none.
 * exceedLimit needs both checkSingleLimit on that limit's per-transaction quota and a schedule
 * date range from the UI. When the chosen type is ScheduledPayment, it shows either an
 * availability tip or the risk description with the matched limit's link. The radio is then
 * switched to ScheduledPayment with exceedLimit.
 */
package com.didi.payment.pix.transfer.flow

import androidx.fragment.app.Fragment
import app.router.RouterFacade
import com.didi.payment.pix.R
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.pix.transfer.fragment.IPixLimitUI
import com.didi.payment.wallet.global.enums.PaymentType
import com.didi.payment.wallet.global.exts.NumberKtxKt.orNegativeOne
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo

/**
 * 展示定时支付方式，当有支付方式则以定时支付方式最优额度为单日限额
 */
class LimitScheduleAmount : ILimitAmount {

    override fun onLimit(
        fragment: Fragment?,
        chain: ILimitAmount.Chain,
        params: NightlyLimitVo,
        schedule: SchedulePaymentOptionVo,
        localVo: LimitLocalVo
    ) {
        chain.proceed(params, schedule, localVo)
        if (!schedule.support) return
        // The first match follows the order of paymentLimitList, not of channels; null channel ids
        // are dropped first.
        val limitPayment = schedule
            .channels
            ?.mapNotNull{it.channelId}
            ?.run {
                params
                    .limitOfPaymentMethod
                    ?.paymentLimitList
                    ?.firstOrNull { contains(it.paymentChannel) }
            }
            ?: return
        val mtd = fragment as? IPixLimitUI
        // If the fragment is not an IPixLimitUI, the range check sees null, so exceedLimit is
        // false.
        val exceedLimit = LimitUtils.checkSingleLimit(
            localVo.inputValue,
            orNegativeOne(limitPayment.perLimitObject?.perLimitQuota)
        ) && mtd?.getSchedulePaymentDateRange(localVo.inputValue) != null

        if (localVo.paymentType == PaymentType.ScheduledPayment) {
            if (exceedLimit) {
                // With no context, desc and the shown text are null.
                val desc = fragment?.context?.getString(R.string.pix_logic_available_tips)
                val trackInfo = mapOf(
                    "error_message" to desc,
                    "pub_page" to "pix_transfer",
                    "pub_from_page" to "",
                    "type_id" to localVo.typeId
                )
                mtd?.execute(
                    text = desc,
                    track = "fin_pix_transfer_error_sw",
                    trackInfo = trackInfo,
                    currentInput = localVo.inputValue,
                    setAmount = true
                )
            } else  {
                val desc = params.limitRiskDetail?.description ?: ""
                // The text comes from params.limitRiskDetail while the link comes from the matched
                // limit. A null or blank link makes the click do nothing.
                val link = limitPayment.link
                val trackInfo = mapOf(
                    "error_message" to desc,
                    "pub_page" to "pix_transfer",
                    "pub_from_page" to "",
                    "type_id" to localVo.typeId
                )
                mtd?.execute(
                    text = "$desc >",
                    click = {
                        if (!link.isNullOrBlank()) {
                            RouterFacade.getRouter(link).start(fragment?.context)
                        }
                    },
                    track = "fin_pix_transfer_error_sw",
                    trackClick = "fin_pix_transfer_error_ck",
                    trackInfo = trackInfo,
                    currentInput = localVo.inputValue,
                    setAmount = false
                )
            }
        }
        // This runs for every payment type, not only ScheduledPayment.
        mtd?.switchRadioStatus(PaymentType.ScheduledPayment, exceedLimit)
    }

}
