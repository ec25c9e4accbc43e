/*
 * Maps a status string to a label color: FINISHED, CANCELLED, or a default for anything else, null
 * included.
 */
@file:JvmName("PixMainOrderTaskListAdapterKt")

package com.didi.payment.pix.repeatpay.manage

import com.didi.payment.pix.R
import com.didi.payment.wallet_ui.getColor

fun getStatusColor(status: String?) = when (status) {
    "FINISHED" -> getColor(R.color.colorﾠff00ff5c)
    "CANCELLED" -> getColor(R.color.colorﾠff0bcbff)
    else -> getColor(R.color.colorﾠff1c75ff)
}
