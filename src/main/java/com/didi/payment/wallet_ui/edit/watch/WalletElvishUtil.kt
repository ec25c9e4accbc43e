/*
 * Turns typed money text into a display string with two decimals and grouped thousands, and parses
 * such text back into whole hundredths. The decimal and group symbols are fetched from
 * DistanceFormatter on every access. formatAmount strips both symbols through clearDecimal, then
 * rebuilds the string from the bare digits.
 */
package com.didi.payment.wallet_ui.edit.watch

import java.math.BigDecimal
import kotlin.math.pow
import formatter.DistanceFormatter

class WalletElvishUtil {

    companion object {
        private val decimalSymbol: String
            get() = DistanceFormatter.Companion.getInstance().getDecimalSymbol()

        private val groupSymbol: String
            get() = DistanceFormatter.Companion.getInstance().getGroupSymbol()

        val initVaLueFormatted: String
            get() = "0" + decimalSymbol + "00"

        /**
         * Three zeros, so the decimal symbol can go before the last two digits and give the zero
         * amount.
         */
        const val initValue = "000"

        /**
         * A null parse result or any thrown error both give 0.
         */
        fun strToInt(str: String): Int{
            try {
                DistanceFormatter.Companion.getInstance().parseNumber(str)?.toDouble()?.let {
                    return dollarToCent(it)
                }
            }catch (e: Throwable){
                return 0
            }
            return 0
        }

        @JvmOverloads
        fun dollarToCent(amount : Double ,scale: Int=2) : Int {
            // With scale 2 this is 1/1000 = 0.001. It is added before truncating, so 0.29, held as
            // 0.2899…, still yields 29 and not 28.
            val error = 1.0f / (10.0.pow(scale+1)).toInt()
            var result = BigDecimal(amount + error).multiply(BigDecimal(100))
            return result.toDouble().toInt()
        }

        /**
         * 格式化金额
         */
        fun formatAmount(amountStr :String): String {
            var amount = amountStr
            // 清理小数点
            amount = clearDecimal(amount)
            // 金额长度为0 则默认为0
            amount= if (amount.isEmpty()) {
                initValue
            } else if (amount.length <= 3) {
                // Left-pads short digit runs to three digits, so "5" becomes "005" and then
                // "0<decimal>05" below.
                java.lang.String.format("%1\$03d", amount.toInt())
            } else {
                amount
            }
            // 在最后两位前插入小数点，再插入分组符
            amount = amount.replace(("^(\\d+)(\\d{2})$").toRegex(), "$1${decimalSymbol}$2")
            // Six characters are the decimal part plus three integer digits, so "123456" becomes
            // "1234<decimal>56" (7 characters) and then "1<group>234<decimal>56".
            if (amount.length > 6) {
                val splitIndex = amount.length - 6
                val splitIndex2 = amount.length - 3
                val m1 = amount.substring(0, splitIndex)
                val m2 = amount.substring(splitIndex, splitIndex2)
                val m3 = amount.substring(splitIndex2)
                amount = m1 + groupSymbol + m2 + m3
            }
            // Ten characters are the six above, one group symbol and three more digits.
            if (amount.length > 10) {
                val splitIndex = amount.length - 10
                val splitIndex2 = amount.length - 6
                val m1 = amount.substring(0, splitIndex)
                val m2 = amount.substring(splitIndex, splitIndex2)
                val m3 = amount.substring(splitIndex2)
                amount = m1 + groupSymbol + m2 + m3
            }
            return amount
        }

        private fun clearDecimal(str: String): String {
            var tempStr = str
            tempStr = tempStr.replace(groupSymbol, "")
            tempStr = tempStr.replace(decimalSymbol, "")
            // Any other character left over makes the whole input count as zero.
            if (!(tempStr).matches("[0123456789]*".toRegex())) {
                tempStr = initValue
            }
            tempStr = tempStr.replace(Regex("^0*"), "")
            return tempStr
        }

    }


}
