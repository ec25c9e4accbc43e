/*
 * Pairs a repeat end type id with its label, both null by default.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class PixRepeatInfoEndType(var typeId: String? = null, var typeLabel: String? = null) : Serializable
