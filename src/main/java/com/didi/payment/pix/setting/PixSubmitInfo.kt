/*
 * Holds four nullable, mutable strings (title, description, icon, button label) and is
 * serializable.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixSubmitInfo(
    var resTitle: String?,
    var resDesc: String?,
    var resIcon: String?,
    var resButtonLabel: String?
) : Serializable {
}
