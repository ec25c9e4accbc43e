/*
 * Serializable holder for the authorization list. settings is null when the list is absent.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class AuthListData(
    val settings: List<AuthListSetting>? = null
) : Serializable
