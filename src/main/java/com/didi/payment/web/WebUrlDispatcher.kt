package com.didi.payment.web

import android.content.Context
import app.router.RouterFacade

/** Opens a wallet link (a page route or a web address) from a card. */
object WebUrlDispatcher {
    @JvmStatic
    fun dispatcher(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        RouterFacade.getRouter(url).start(context)
    }
}
