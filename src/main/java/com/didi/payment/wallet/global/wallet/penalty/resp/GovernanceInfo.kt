/*
 * Holds one penalty or governance record with its type, status, title texts, page list and ids.
 * Every property is a nullable var that defaults to null, so Kotlin also generates a no-argument
 * constructor.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import java.io.Serializable

data class GovernanceInfo(
    var penaltyType: String? = null,

    var status: Int? = null,

    var title: String? = null,

    var subTitle: String? = null,

    var penaltyPageList: List<PenaltyPage>? = null,

    var governanceId: String? = null,

    var externalId: String? = null
) : Serializable
