/*
 * Serializable agreement shown on the consent page: its text and an optional link. Both fields
 * default to null.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class ConsentPageAgreement(
    val text: String? = null,
    val linkUrl: String? = null
) : Serializable
