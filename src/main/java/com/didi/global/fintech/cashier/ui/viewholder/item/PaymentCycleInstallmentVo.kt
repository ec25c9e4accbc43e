/*
 * Holds a serializable, nested model of installment choices. It has an optional list of plans,
 * each with display text, colors and its own optional list of per-term details, and every field is
 * nullable and mutable.
 */
package com.didi.global.fintech.cashier.ui.viewholder.item

import java.io.Serializable

data class PaymentCycleInstallmentVo(
    var installmentPlans: MutableList<InstallmentPlanVo>? = null
) : Serializable {
    data class InstallmentPlanVo(
        var selected: Boolean? = null,
        var periodType: String? = null,
        var periodTypeNote: String? = null,
        var text: String? = null,
        var bgColors: MutableList<String>? = null,
        var textColor: String? = null,
        var installmentDetails: MutableList<InstallmentDetail>? = null
    ) : Serializable {
        /**
         * Both null and false give false, so a plan whose flag was never set counts as not
         * selected.
         */
        fun isSelected(): Boolean {
            return this.selected == true
        }

        data class InstallmentDetail(
            var selected: Boolean? = null,
            var installmentDetailNumber: Int? = null,
            var firstRepaymentDetail: String? = null,
            var installmentPlanDetail: String? = null,
            var installmentPlanFeeTitle: String? = null,
            var discountedFeeInfo: String? = null,
            var originalFeeInfo: String? = null
        ) : Serializable {
            /**
             * The same rule as the plan level, applied to each detail: a null flag reads as not
             * selected.
             */
            fun isSelected(): Boolean {
                return this.selected == true
            }
        }
    }
}
