package com.wallet.flutter.wallet_flutter.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.flutter.nacho.Nacho
import com.didi.payment.ut.log.FinLogUT

/**
 * The wallet's "one/flutter" links: the Flutter page named in the link's "path" parameter (as the
 * flutter:// links name theirs), with the link's other parameters and the request's additions as
 * the page's params. A link whose page no route answers is logged.
 */
@Router(scheme = ".*", host = "one", path = "(/flutter)")
class WalletBoletoRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val path = request.getString("path")
        val params = HashMap<String, Any>()
        for (key in request.b.keySet()) {
            val value = request.b.get(key)
            if (key != "path" && value != null) {
                params[key] = value
            }
        }
        params.putAll(request.c)
        if (path.isNullOrEmpty() || !Nacho.router().openWithParams(request.context, path, params)) {
            FinLogUT.logError("Flutter", mapOf("uri" to request.uri.toString()))
        }
    }
}
