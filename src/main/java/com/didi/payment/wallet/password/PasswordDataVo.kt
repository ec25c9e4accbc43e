package com.didi.payment.wallet.password

import java.io.Serializable

/**
 * What the payment password step needs: [type] 1 verifies the password for the pay session
 * [paySessionId], 0 first shows the notice ([title], [msg] and its buttons) and creates one; the
 * order's [bizContent] goes with it.
 */
data class PasswordDataVo(
    val type: Int,
    val bizContent: String?,
    val paySessionId: String? = null,
    val title: String? = null,
    val msg: String? = null,
    val confirmButton: String? = null,
    val cancelButton: String? = null
) : Serializable
