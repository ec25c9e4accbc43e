/*
 * One revoke question option; content and checked sit outside the constructor, so equals, hashCode
 * and copy ignore them.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

data class RevokeQuestionOptionData(
        val burialPointId: String,
        val info: String = "",
        val type: Int = 1,
) : Serializable {
    var content: String? = null

    var checked = false
}
