package com.didi.payment.base.web

import android.content.Context
import com.didi.payment.base.view.webview.WalletWebActivity

/** Opens a link inside the app: the wallet's web page (WalletWebActivity). */
object WebBrowserUtil {

    @JvmStatic
    fun startInternalWebActivity(context: Context, url: String?, title: String?) {
        WalletWebActivity.launch(context, title, url)
    }
}
