package com.didi.payment.wallet_ui.tips

import android.graphics.Color
import android.widget.TextView

/** A tip that shows one line of text in white on the tip's panel. */
class DefaultTipsContent(val text: String) : IContentView {
    override fun build(wallet: WalletTips) {
        wallet.addView(TextView(wallet.context).apply {
            text = this@DefaultTipsContent.text
            setTextColor(Color.WHITE)
        })
    }
}
