/*
 * Describes the income page as a list of IncomeDetail entries plus type, icon, title and subtitle
 * strings, all nullable and mutable.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import java.io.Serializable

data class IncomePageInfoX(
    var incomeDetailList: List<IncomeDetail>? = null,

    var incomeType: String? = null,

    var icon: String? = null,

    var subtitle: String? = null,

    var title: String? = null
) : Serializable
