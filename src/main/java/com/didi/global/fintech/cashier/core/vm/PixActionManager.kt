package com.didi.global.fintech.cashier.core.vm

/**
 * What the Pix pages share while one Pix payment runs: the product and the trade that the
 * open-bank action started them for.
 */
object PixActionManager {

    private var mProductId: String? = null
    private var mOutTradeId: String? = null

    fun setProductId(productId: String?) {
        mProductId = productId
    }

    fun getProductId(): String? = mProductId

    fun setOutTradeId(outTradeId: String?) {
        mOutTradeId = outTradeId
    }
}
