/*
 * Holds four nullable strings that Java code reads as plain fields.
 */
package com.didi.payment.wallet.global.model.resp

import java.io.Serializable

/**
 * There are no defaults, so callers must pass all four values, even if they are null.
 */
data class PixPendingNotice(
    @JvmField var resTitle: String?,
    @JvmField var resDesc: String?,
    @JvmField var resIcon: String?,
    @JvmField var resButtonLabel: String?
) : Serializable
