/*
 * Serializable entry of the account info list with optional title, message and name.
 */
package com.didi.payment.wallet.global.wallet.view.activity.accInfo

import java.io.Serializable

data class AccInfoItem (
    var title: String? = null,
    var message: String? = null,
    var name: String? = null,
 ) : Serializable
