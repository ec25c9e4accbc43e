/*
 * Serializable revoke question page; every part, including options and buttons, may be null.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class RevokeQuestionData(
        val title: String? = null,
        val subTitle: String? = null,
        val options: List<RevokeQuestionOptionData>? = null,
        val tip: String? = null,
        val buttons: List<FinAuthButton>? = null,
) : Serializable
