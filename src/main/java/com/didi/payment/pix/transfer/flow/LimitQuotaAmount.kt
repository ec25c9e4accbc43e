/*
 * Decides whether the Pix transfer input is blocked by a limit or passed to the next handler.
 * First it builds a strategy map with the keys status, desc and link. For same-CPF transfers the
 * map only records whether any payment method exists; otherwise MultiChannel or SingleChannel
 * builds it, chosen by useNewCashier4Pix. It then finds the day or night quota for the current
 * clock and stores it, along with canEdit, typeId and timeRange, on the shared LimitLocalVo.
 * Status 2, or status 1 with a description and a tripped day/night amount, is reported through
 * IPixLimitUI; every other result calls chain.proceed.
 */
package com.didi.payment.pix.transfer.flow

import androidx.fragment.app.Fragment
import app.router.RouterFacade
import com.didi.payment.base.utils.NewCashierApolloUtils
import com.didi.payment.pix.net.response.SchedulePaymentOptionVo
import com.didi.payment.pix.transfer.fragment.IPixLimitUI
import com.didi.payment.wallet.global.enums.PaymentType
import com.didi.payment.wallet.global.exts.NumberKtxKt.orNegativeOne
import com.didi.payment.wallet.global.model.resp.DayAndNightInfo
import com.didi.payment.wallet.global.model.resp.NightLimitDetail
import com.didi.payment.wallet.global.model.resp.NightlyLimitVo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 按顺序从多个支付方式选择最优支付方式
 */
class LimitQuotaAmount : ILimitAmount {

    override fun onLimit(
        fragment: Fragment?,
        chain: ILimitAmount.Chain,
        params: NightlyLimitVo,
        schedule: SchedulePaymentOptionVo,
        localVo: LimitLocalVo
    ) {
        val strategy = if (localVo.isSameCpf) { // 自转账只判断是否有支付方式
            val hadData = params.limitOfPaymentMethod
                ?.paymentLimitList
                ?.isEmpty() == false
            // Status 0 means at least one entry exists. A missing or empty list gives 2, which
            // blocks below.
            mapOf("status" to if (hadData) 0 else 2)
        } else {
            val impl = if (NewCashierApolloUtils.useNewCashier4Pix()) MultiChannel() else SingleChannel()
            impl.handleLimitLogic(params, localVo.inputValue)
        }

        // Same-CPF and trusted transfers store -1 and leave canEdit, typeId and timeRange
        // unchanged from before.
        val amount = if (localVo.isSameCpf || localVo.hasTrust) -1 // 自转账、信任用户日夜额度无效
        else {
            // 当前日间还是夜间
            val timeRange = params.pixQuotaInfo.getDayOrNight()
            // A null timeRange selects no quota, so an empty NightLimitDetail is returned. With
            // its null fields, the lines below set canEdit true, typeId "" and the amount -1.
            val limitDetail = params.getDayAndNightLimitAmount(
                isMerchant = localVo.isMerchant,
                isDay = timeRange
            )
            localVo.canEdit = limitDetail.canEdit ?: true
            localVo.typeId = limitDetail.typeId ?: ""
            localVo.timeRange = timeRange
            limitDetail.availableVal ?: -1
        }
        localVo.dayAndNightLimit = amount

        // status is read as Any? and compared with Int values. Status 0 from SingleChannel or the
        // same-CPF branch falls through to proceed.
        val type = strategy["status"]
        val desc = strategy["desc"] as String?
        if (type == 2) {
            executeLimit(fragment, localVo, strategy, false)
        } else if (type == 1 && !desc.isNullOrEmpty() && LimitUtils.checkSingleLimit(localVo.inputValue, amount)) {
            // MultiChannel only gives status 1 with a non-empty desc when an earlier entry failed
            // before a later one passed. This branch also needs the input to trip the day/night
            // amount, and then sets the amount.
            executeLimit(fragment, localVo, strategy, true)
        } else {
            chain.proceed(params, schedule, localVo)
        }
    }

    /**
     * The message is shown only while the current type is ImmediatePayment. In every case the
     * radio is switched to ImmediatePayment with isSetAmount.
     */
    private fun executeLimit(
        fragment: Fragment?,
        vo: LimitLocalVo,
        map: Map<String, Any>,
        isSetAmount: Boolean
    ) {
        val desc = map["desc"] as? String
        val link = map["link"] as? String
        val mtd = fragment as? IPixLimitUI
        if (vo.paymentType == PaymentType.ImmediatePayment) {
            val trackInfo = mapOf(
                "error_message" to desc,
                "pub_page" to "pix_transfer",
                "pub_from_page" to "",
                "type_id" to vo.typeId
            )
            // A missing desc gives null text rather than " >".
            mtd?.execute(
                text = desc?.let { "$it >" },
                click = { RouterFacade.getRouter(link).start(fragment?.context) },
                track = "fin_pix_transfer_error_sw",
                trackClick = "fin_pix_transfer_error_ck",
                trackInfo = trackInfo,
                currentInput = vo.inputValue,
                setAmount = isSetAmount
            )
        }
        mtd?.switchRadioStatus(PaymentType.ImmediatePayment, isSetAmount)
    }

    /**
     * Walks the entries in order and returns status 1 as soon as one passes checkSingleLimit on
     * its riskLimitQuota. Each failing entry overwrites desc and link, so if entry A fails and
     * entry B passes, the result is status 1 with A's texts. If every entry fails, the map holds
     * the last entry's texts and status 2. An empty or missing list gives status 2 with no desc.
     */
    class MultiChannel: ILimitLogic<NightlyLimitVo, Long> {
        override fun handleLimitLogic(
            param: NightlyLimitVo,
            inputValue: Long
        ): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["status"] = 2
            param.limitOfPaymentMethod?.paymentLimitList
                ?.run {
                    forEachIndexed { index, paymentLimit ->
                        val riskLimit = orNegativeOne(paymentLimit.riskLimitQuota)
                        if (LimitUtils.checkSingleLimit(inputValue, riskLimit)) {
                            map["status"] = 1
                            return map
                        }
                        if (index >= size.minus(1)) {
                            map["status"] = 2
                        }
                        map["desc"] = paymentLimit.description ?: ""
                        map["link"] = paymentLimit.link ?: ""
                    }
                }
            return map
        }
    }

    /**
     * Makes one check against limitRiskDetail: status 0 on pass, 2 otherwise. desc and link are
     * always present and fall back to empty strings.
     */
    class SingleChannel: ILimitLogic<NightlyLimitVo, Long> {
        override fun handleLimitLogic(
            param: NightlyLimitVo,
            inputValue: Long
        ): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["status"] = if (LimitUtils.checkSingleLimit(
                    inputValue,
                    orNegativeOne(param.limitRiskDetail?.riskLimitQuota)
                )
            ) 0 else 2
            map["desc"] = param.limitRiskDetail?.description ?: ""
            map["link"] = param.limitRiskDetail?.link ?: ""
            return map
        }

    }

    /**
     * Returns true inside the day window, false inside the night window, and null for neither or
     * no quota info. The day window is checked first, so an overlap counts as day.
     */
    private fun DayAndNightInfo?.getDayOrNight(): Boolean? {
        this ?: return null
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dayStartTime = dayQuota?.startTs ?: ""
        val dayEndTime = dayQuota?.endTs ?: ""
        val nightStartTime = nightQuota?.startTs ?: ""
        val nightEndTime = nightQuota?.endTs ?: ""
        val now = Calendar.getInstance()
        // Hour and minute are not zero-padded, for example "9:5", and are parsed with the same
        // pattern as the window ends.
        val currentTime = "${now.get(Calendar.HOUR_OF_DAY)}:" +
                "${now.get(Calendar.MINUTE)}"
        if (handleTimeRange(sdf, currentTime, dayStartTime, dayEndTime)) {
            return true
        } else if (handleTimeRange(sdf, currentTime, nightStartTime, nightEndTime)) {
            return false
        }
        return null
    }

    /**
     * An empty or malformed bound throws ParseException, which yields false.
     */
    private fun handleTimeRange(
        sdf: SimpleDateFormat,
        currentTime: String,
        startTime: String,
        endTime: String
    ): Boolean {
        return try {
            val start = sdf.parse(startTime)
            val end = sdf.parse(endTime)
            val currentTimeDate = sdf.parse(currentTime)
            if (start == null || end == null) {
                false
            } else {
                // For a normal window both ends are exclusive. With 08:00-20:00, 08:00 and 20:00
                // give false, while 12:00 gives true.
                if (end.after(start)) {
                    if (currentTimeDate?.after(start) == true && currentTimeDate.before(end)) {
                        true
                    } else {
                        false
                    }
                } else {
                    // End not after start means the window wraps past midnight, e.g. 22:00-06:00
                    // is checked as after 22:00 up to 23:59, or from 00:00 before 06:00.
                    val day = sdf.parse("23:59")
                    val night = sdf.parse("00:00")
                    // The late part runs from after the start up to and including 23:59; the early
                    // part runs from 00:00 up to but excluding the end. With 22:00-06:00, 23:30
                    // and 05:59 give true and 06:00 gives false.
                    if (currentTimeDate?.after(start) == true && !currentTimeDate.after(day)) {
                        true
                    } else if (currentTimeDate != null && !currentTimeDate.before(night) && currentTimeDate.before(end)) {
                        true
                    } else {
                        false
                    }
                }
            }
        } catch (ex: ParseException) {
            false
        }
    }

    /**
     * Returns the first quota whose merchant flag matches (a null flag counts as false) and whose
     * notCheck is not true. If none matches, it returns an empty NightLimitDetail.
     */
    private fun NightlyLimitVo.getDayAndNightLimitAmount(
        isMerchant: Boolean,
        isDay: Boolean?
    ): NightLimitDetail {
        val quotaInfo = when (isDay) {
            true -> this.pixQuotaInfo?.dayQuota
            false -> this.pixQuotaInfo?.nightQuota
            else -> null
        }
        quotaInfo?.quotaList?.forEach {
            if (isMerchant == (it.isMerchant == true) && it.notCheck != true) {
                return it
            }
        }

        return NightLimitDetail()
    }
}
