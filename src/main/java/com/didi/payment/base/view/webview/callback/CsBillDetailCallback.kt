package com.didi.payment.base.view.webview.callback

/**
 * Told the coupon that the user picked on the bill coupon web page, as the page's JSON.
 */
interface CsBillDetailCallback {
    fun showCoupon(data: String)
}
