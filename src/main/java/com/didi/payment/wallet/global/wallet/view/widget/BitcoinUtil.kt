package com.didi.payment.wallet.global.wallet.view.widget

import android.content.Context

import com.didi.drouter.router.Request

/** The crypto (bitcoin) product line of the wallet's entries. */
object BitcoinUtil {
    /** The product line of the crypto entry. */
    const val PRODUCT_LINE_BITCOIN = 700

    @JvmStatic
    fun isBitcoin(productLine: Int): Boolean = productLine == PRODUCT_LINE_BITCOIN

    /** Marks the entry's request as opened from the wallet home's crypto entry. */
    @JvmStatic
    fun putBitcoinExtra(request: Request) {
        request.putExtra("is_bitcoin", true)
    }

    /**
     * Opens the crypto welcome page when the entry must show it first, and says so; this program
     * has no such page, so the entry always opens directly.
     */
    @JvmStatic
    fun checkBitcoinWelPage(context: Context?): Boolean = false
}
