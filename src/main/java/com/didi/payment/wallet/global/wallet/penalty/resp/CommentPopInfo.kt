/*
 * Holds the nullable hint, confirm button label and title for a popup.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import java.io.Serializable

data class CommentPopInfo(
    var hint: String? = null,
    var confirmButton: String? = null,
    var title: String? = null
): Serializable
