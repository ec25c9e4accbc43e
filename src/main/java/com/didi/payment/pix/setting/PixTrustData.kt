/*
 * Serializable titles, count and PixTrustInfo list; the list's entries must serialize too.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixTrustData(
    var title: String?,
    var pageTitle: String?,
    var pageSubTitle: String?,
    var count: Int?,
    var quotaList: List<PixTrustInfo>?
) : Serializable
