/*
 * Serializable popup contents; every field is optional and defaults to null.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class RevokePopupData(
        val title: String? = null,
        val content: String? = null,
        val button: FinAuthButton? = null
) : Serializable
