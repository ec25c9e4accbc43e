/*
 * Serializable content for a rejection page: a title, info text and its buttons.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class RejectPageData(
        val title: String,
        val info: String,
        val btns: List<FinAuthButton>) : Serializable
