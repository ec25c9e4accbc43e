package com.didi.payment.base.view.webview.fusion.model

import com.didi.payment.base.view.webview.callback.CsBillDetailCallback

/**
 * Where the wallet's web pages hand their results back to the native page that opened them.
 */
object WalletCommonModuleCallback {
    /** The bill detail page waiting for a coupon, if any. */
    @JvmStatic
    var csBillDetailCallback: CsBillDetailCallback? = null
}
