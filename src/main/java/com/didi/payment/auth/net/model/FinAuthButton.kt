package com.didi.payment.auth.net.model

import java.io.Serializable

/**
 * 按钮
 */
data class FinAuthButton(
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null
) : Serializable
