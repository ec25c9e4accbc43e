/*
 * Serializable icon and title pair, both nullable, mutable and required.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class Tips(
    var icon: String?,
    var title: String?
) : Serializable
