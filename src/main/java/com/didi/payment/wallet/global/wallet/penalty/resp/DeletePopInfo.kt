/*
 * Holds a popup's nullable title, subtitle, and cancel and confirm button labels.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import java.io.Serializable

data class DeletePopInfo(
    var cancelButton: String? = null,
    var confirmButton: String? = null,
    var subtitle: String? = null,
    var title: String? = null,
): Serializable
