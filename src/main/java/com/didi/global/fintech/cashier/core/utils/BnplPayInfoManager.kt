/*
 * Builds a BnplPayParam from the selected payments by reading their channel 225 entries. It sets
 * the enabled flag and whether installment data exists. From the selected plan it takes the period
 * type and text, plus the selected detail as JSON. One param object is reused across calls, so
 * values from earlier calls stay unless no channel 225 payment is present.
 */
package com.didi.global.fintech.cashier.core.utils

import android.annotation.SuppressLint

import com.didi.global.fintech.cashier.model.net.response.Payment
import com.didi.global.fintech.cashier.ui.kts.toJson

class BnplPayInfoManager {

    companion object{
        /**
         * Companion values are shared by every instance, defaulting to 20 and 3.
         */
        var pollingTimes: Int? = 20
        var pollingFrequency: Int? = 3
    }

    private var bnplPayParam: BnplPayParam? = BnplPayParam()

    @SuppressLint("SuspiciousIndentation")
    fun parsePayInfoBnplResponse(mSelectPayments: MutableList<Payment>): BnplPayParam? {
        val mPayments = mutableListOf<Payment>()
        mSelectPayments.forEach {
            if (it.channelId == 225) {
                // With several channel 225 entries, the last one's disabled flag decides.
                bnplPayParam?.isBnplEnabled = !it.disabled
            }
            if (it.channelId == 225) mPayments.add(it)
        }

        if (mPayments.isNotEmpty()) {
            mPayments.forEach { it ->
                bnplPayParam?.isBnplInstallment = it.paymentCycleInstallment != null
                //分期项
                val periods = it.paymentCycleInstallment?.installmentPlans
                if (it.paymentCycleInstallment != null && !periods.isNullOrEmpty()) {
                    //单个分期项
                    periods.forEach look@{
                        if (it.isSelected()) {
                            bnplPayParam?.periodType = it.periodType
                            bnplPayParam?.periodMessage = it.text
                            //具体分期信息
                            val installmentData = it.installmentDetails
                            // Ends only this plan's iteration; the other plans are still checked.
                            if (installmentData.isNullOrEmpty()) return@look
                            installmentData.forEach { detail ->
                                if (detail.isSelected()) bnplPayParam?.installmentDetail = detail.toJson()
                            }
                        }
                    }
                }
            }
        }else{
            // With no channel 225 payment, the param is replaced, clearing every value.
            bnplPayParam = BnplPayParam()
        }
        return bnplPayParam
    }
}
