/*
 * Applies the day-and-night limit step of the transfer limit chain. onLimit checks the input
 * against localVo.dayAndNightLimit and either forwards everything to the next link or runs
 * executeLimit. For immediate payments, executeLimit picks the day or night quota set from
 * timeRange and checks each quota of the matching merchant scene. From how many quotas fail and
 * whether they can be edited, it picks a tip string and a click route, pushes them to the
 * fragment's IPixLimitUI and tracks the events.
 */
package com.didi.payment.pix.transfer.flow

import com.didi.payment.pix.R
import androidx.fragment.app.Fragment

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.MathUtil
import com.didi.payment.base.utils.NewCashierApolloUtils
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.pix.transfer.fragment.IPixLimitUI
import com.didi.payment.wallet.global.enums.PaymentType
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo

import app.router.RouterFacade

class LimitDayAndNightAmount : ILimitAmount {
    /**
     * Keys of limitMap are indices into the chosen quotaList, so every later get(key) reads the
     * same quota that was checked.
     */
    private fun executeLimit(
        fragment: Fragment?,
        vo: NightlyLimitVo,
        vo1: LimitLocalVo,
        isNewCashier: Boolean
    ) {
        val limitUI = fragment as? IPixLimitUI

        // The switchRadioStatus call after the immediate-payment block runs for every payment
        // type, so the radio is always set to false on this path.
        with(vo1) {
            //定时购不走限额逻辑
            if (paymentType == PaymentType.ImmediatePayment) {
                val timeRange = vo1.timeRange
                //默认当前时段限额
                val currentLimit =
                    when (timeRange) {
                        // timeRange true selects the daytime quotas and false the night ones. With
                        // null there is no quota set, so limitMap stays empty, limitTip stays
                        // empty and the click only sets the refresh flag and tracks.
                        true -> {
                            vo.pixQuotaInfo?.dayQuota
                        }
                        false -> {
                            vo.pixQuotaInfo?.nightQuota

                        }
                        else -> {
                            null
                        }
                    }

                val limitMap = LinkedHashMap<Int, Boolean>()
                currentLimit?.quotaList?.forEachIndexed { index, element ->
                    //仅判断区分场景
                    if (this.isMerchant == (element.isMerchant == true)) {
                        // A quota marked notCheck always counts as passing, and a missing
                        // availableVal is checked as -1. Example: quotas [A passes, B fails] in
                        // the current scene give limitMap {0=true, 1=false} and limitSize 1.
                        val isLimitMatch = if (element.notCheck == true)
                            true
                        else
                            LimitUtils.checkSingleLimit(this.inputValue, element.availableVal ?: -1)
                        limitMap[index] = isLimitMatch
                    }
                }
                // number of quotas the input amount exceeds
                val limitSize = limitMap.values.filter { !it }.size
                var limitTip: String? = ""

                // With two or more failing quotas, one generic tip is shown. It uses the
                // no_setting variant if any quota in limitMap, passing or failing, has canEdit ==
                // false.
                if (limitSize > 1) {
                    var hasGroup = false
                    limitMap.keys.forEach { key ->
                        if (currentLimit?.quotaList?.get(key)?.canEdit == false) {
                            hasGroup = true
                        }
                    }
                    //组合按钮
                    if (!hasGroup) {
                        limitTip = if (this.timeRange == true) {
                            fragment?.context?.getString(R.string.net_limit_by_day)
                        } else {
                            fragment?.context?.getString(R.string.net_limit_by_nigth)

                        }
                    } else {
                        limitTip = if (this.timeRange == true) {
                            fragment?.context?.getString(R.string.net_limit_by_day_no_setting)
                        } else {
                            fragment?.context?.getString(R.string.net_limit_by_nigth_no_setting)

                        }
                    }
                } else {
                    // With at most one failing quota, the tip follows that quota's canEdit. If
                    // none fail, limitTip keeps its empty starting value.
                    limitMap.keys.forEach { key ->
                        //有限额超限逻辑
                        val isAmountMatch = limitMap[key] == false
                        if (isAmountMatch) {
                            val canEdit = currentLimit?.quotaList?.get(key)?.canEdit == true
                            limitTip = if (canEdit) {
                                if (this.timeRange == true) {
                                    fragment?.context?.getString(R.string.net_limit_by_day)
                                } else {
                                    fragment?.context?.getString(R.string.net_limit_by_nigth)
                                }

                            } else {
                                if (this.timeRange == true) {
                                    fragment?.context?.getString(R.string.net_limit_by_day_no_setting)
                                } else {
                                    fragment?.context?.getString(R.string.net_limit_by_nigth_no_setting)
                                }
                            }
                        }
                    }
                }

                // Sets the refresh flag first, then routes. Several failures open the quota list
                // for this scene and time. A single failure opens the amount setting page if the
                // quota is editable, or the nightly limit result page if not, each with that
                // quota's typeId. The tracked typeId is vo1.typeId.
                val onClick = {
                    (fragment as? IPixLimitUI)?.setRefreshFlag(true)
                    if (limitSize > 1) {
                        val router =
                            RouterFacade.getRouter("99pay://one/pix_quota_limits_list?isMerchant=${this.isMerchant}&resourceId=transfer&time=${this.timeRange}")
                        router.start(fragment?.context)
                    } else {
                        limitMap.keys.forEach { key ->
                            if (limitMap[key] == false) {
                                val typeId = currentLimit?.quotaList?.get(key)?.typeId
                                val canEdit = currentLimit?.quotaList?.get(key)?.canEdit
                                if (canEdit == true) {
                                    val router =
                                        RouterFacade.getRouter("99pay://one/pix_set_amount?typeId=${typeId}")
                                    router.start(fragment?.context)
                                } else {
                                    val router =
                                        RouterFacade.getRouter("99pay://one/nightly_limit_result?scene=day_night&typeId=${typeId}")
                                    router.start(fragment?.context)
                                }
                            }
                        }

                    }

                    FinOmegaSDK.trackEvent("fin_pix_transfer_error_ck","type_id", typeId)
                }

                // Tracks the entry page and the input amount, converted from cents by
                // MathUtil.centToDollar.
                val attrs: java.util.HashMap<String, String> = HashMap<String, String>()
                attrs?.put("entrance_page_id", "pix_transfer_page_id")
                attrs?.put("beyond_limit_amount", MathUtil.centToDollar(inputValue.toDouble()))
                (fragment as? IPixLimitUI)?.let {
                    val ck = "ibt_cash_out_limit_setting_pix_page_ck"
                    // The warning is null only when no fragment or context was there for
                    // getString; otherwise " >" is appended.
                    val warning = if (limitTip == null) {
                        null
                    } else {
                        "$limitTip >"
                    }
                    it.execute(
                        warning = warning,
                        bt = "ibt_cash_out_limit_setting_pix_page_bt",
                        ck = ck,
                        attrs = attrs,
                        onClick = onClick,
                        amount = inputValue,
                        isAmountMatch = false
                    )

                }
                FinOmegaSDK.trackEvent("fin_pix_transfer_error_sw", "type_id", vo1.typeId)
            }
            (fragment as? IPixLimitUI)?.switchRadioStatus(
                PaymentType.ImmediatePayment,
                false
            )
        }
    }

    override fun onLimit(
        fragment: Fragment?,
        chain: ILimitAmount.Chain,
        params: NightlyLimitVo,
        schedule: SchedulePaymentOptionVo,
        localVo: LimitLocalVo
    ) {
        val isNewCashier = NewCashierApolloUtils.useNewCashier4Pix();
        // The result decides the branch. True hands the same params, schedule and localVo to the
        // next link through chain.proceed; false stops the chain here and shows the limit warning.
        val hasAmount =
            LimitUtils.checkSingleLimit(localVo.inputValue, localVo.dayAndNightLimit)
        //是否超限
        if (hasAmount) {
            chain.proceed(params, schedule, localVo)
        } else {
            executeLimit(fragment, params, localVo, isNewCashier)
        }
    }


}
