/*
 * Groups document, income and failure page data with two ids, a status and a uid for one case.
 * Each property is a nullable var that defaults to null.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import java.io.Serializable

data class IncomePageInfo(
    var documentPageInfo: DocumentPageInfo? = null,

    var incomePageInfo: IncomePageInfoX? = null,

    var externalId: String? = null,

    var governanceId: String? = null,

    var status: Int? = null,

    var uid: String? = null,

    var failurePageInfo: FailurePageInfo? = null
) : Serializable
