/*
 * Holds the agreement row's title, link and icon, and any of them may be null.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.agreement

import java.io.Serializable

data class UserAgreementInfo(
    val title: String? = null,
    val linkUrl: String? = null,
    val icon: String? = null,
) : Serializable
