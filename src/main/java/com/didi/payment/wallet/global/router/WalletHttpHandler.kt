package com.didi.payment.wallet.global.router

import android.content.Intent
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.view.webview.CustomNavModel
import com.didi.payment.base.view.webview.WalletWebActivity
import com.didi.payment.base.view.webview.WebModel

/**
 * Catches routes whose scheme is dhttp or dhttps on any host and path, and opens the address in
 * WalletWebActivity. It passes a WebModel that may carry a custom navigation bar.
 */
@Router(scheme = "dhttp|dhttps", host = ".*", path = ".*")
class WalletHttpHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val url = request.uri
        val layoutId = request.getInt("layout_id")
        val title = request.getString("title")
        var nav: CustomNavModel? = null
        // A layout_id of 0 leaves nav null, so no custom navigation model is sent; title is used
        // only when a layout id is set.
        if (layoutId != 0) {
            val navModel = CustomNavModel()
            navModel.layoutId = layoutId
            navModel.title = title
            nav = navModel
        }
        // drop the leading "d" so dhttp/dhttps become http/https
        val webUrl = url.toString().substring(1)
        val webModel = WebModel(webUrl, nav)
        val it = Intent(request.context, WalletWebActivity::class.java)
        it.putExtra("WEB_MODEL", webModel)
        request.context.startActivity(it)
    }

}
