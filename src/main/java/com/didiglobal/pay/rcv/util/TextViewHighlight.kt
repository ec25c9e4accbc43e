/*
 * Sets the text to a highlighted form of s using two fixed colors; null s leaves it unchanged.
 */
package com.didiglobal.pay.rcv.util

import android.graphics.Color
import android.widget.TextView
import com.didi.payment.wallet_ui.text.WalletUITextHighlightUtil

fun TextView.highlight(s: String?) {
    if (s == null) {
        return
    }

    text = WalletUITextHighlightUtil.highlight(
        s,
        Color.parseColor("#000000"),
        Color.parseColor("#FF8040")
    )
}
