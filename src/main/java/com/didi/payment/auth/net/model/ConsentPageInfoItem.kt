package com.didi.payment.auth.net.model

import java.io.Serializable

/**
 * 文描
 */
data class ConsentPageInfoItem(
    val iconUrl: String? = null,
    val subTitle: String? = null,
    val subContent: String? = null
) : Serializable
