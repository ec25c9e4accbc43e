/*
 * Helpers that derive a CVV hint and decide, from card-bin verify data, which new-rule checks
 * apply; each check is off unless useNewVerifyAlg is set and the matching rule field is present.
 */
package com.didi.payment.creditcard.global.utils

import com.didi.payment.creditcard.global.model.bean.CardBinVerify

object CardUtils {

    /**
     * Builds a hint of consecutive digits whose length is the smallest number parsed from the
     * dash-separated entries; for example ["3-4"] gives "123" and ["4"] gives "1234", while a null
     * list or no parsable number keeps "123".
     */
    @JvmStatic
    fun getCvvHit(list: List<String>?): String {
        var v = "123"
        var gMin = 0
        list?.forEach {
            it.split("-").forEach { i: String ->
                try {
                    var min = Integer.parseInt(i)
                    if (gMin == 0 || min < gMin) {
                        gMin = min
                    }
                } catch (e: NumberFormatException) {}

            }
        }
        if (gMin > 0) {
            val sb = StringBuffer()
            for (i in 1..gMin) {
                sb.append(i)
            }
            v = sb.toString()
        }
        return v
    }

    //新卡规则，有规则才命中，没有字段默认使用老规则校验
    @JvmStatic
    fun hitCVVLengthCheckNewAlg(data: CardBinVerify.Data?): Boolean {
        data?.let {
            return if (!it.useNewVerifyAlg) false else {
                it.cardBinVerifyModel?.cvvLength?.isNotEmpty() ?: false
            }
        }
        return false
    }

    @JvmStatic
    fun hitCVVNameCheckNewAlg(data: CardBinVerify.Data?): Boolean {
        data?.let {
            return if (!it.useNewVerifyAlg) false else {
                // Only a non-empty cvvName counts; a null name or null model yields false.
                it.cardBinVerifyModel?.cvvName?.length?.compareTo(0)?.let {
                    it > 0
                } ?: false
            }
        }
        return false
    }

    //是否命中总长度校验
    @JvmStatic
    fun hitCardLengthCheckNewAlg(data: CardBinVerify.Data?): Boolean {
        data?.let {
            return if (!it.useNewVerifyAlg) false else {
                it.cardBinVerifyModel?.cardLength?.isNotEmpty() ?: false
            }
        }
        return false
    }

    @JvmStatic
    fun showZipCode(cardNo: String, data: CardBinVerify.Data?): Boolean {
        // The zip code shows only once the card number is complete, the bin model asks for it, and
        // the number contains the queried bin.
        val bCardInputComplete = CheckUtil.isCardBindComplete(cardNo)
        return bCardInputComplete && data != null && data.cardBinModel?.showZipCode == true &&
                cardNo.contains(data.cardBin4Query)
    }
}
