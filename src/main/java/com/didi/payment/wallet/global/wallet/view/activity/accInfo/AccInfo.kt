/*
 * Serializable account info payload: optional kyc route, title, link and list of items.
 */
package com.didi.payment.wallet.global.wallet.view.activity.accInfo

import java.io.Serializable

data class AccInfo(
    var kycJump: String? = null,
    var title: String? = null,
    var linkUrl: String? = null,
    var infoList: List<AccInfoItem>? = null
) : Serializable
