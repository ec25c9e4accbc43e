/*
 * Left-side prompt icon: an image URL and an optional integer size.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class RichIcon(
    /**
     * 提示框左侧图标
     */
    var iconUrl: String? = "",

    var size: Int? = null

) : Serializable
