/*
 * Serializable extra data for a list entry. All fields default to null, including authStatus.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class AuthListSettingExtra(
    val authStatus: Boolean? = null,
    val clientId: String? = null,
    val scopeType: String? = null
) : Serializable
