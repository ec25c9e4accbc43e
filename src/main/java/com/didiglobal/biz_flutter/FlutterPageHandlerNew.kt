package com.didiglobal.biz_flutter

import android.content.Context
import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.flutter.nacho.Nacho
import com.didichuxing.driver.sdk.DriverApplication

@Router(scheme = "unidriver", host = "gdflutter", path = ".*")
class FlutterPageHandlerNew : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val path = "${request.uri.path}"
        openPage(path, request.context, request.b)
    }

    // Forwards every extra except the routing "path" to the Flutter page.
    fun openPage(url: String, context: Context?, bundle: Bundle?) {
        if (bundle != null) {
            val params: MutableMap<String, Any> = HashMap()
            for (key in bundle.keySet()) {
                if ("path" != key && bundle[key] != null) {
                    params[key] = bundle[key]!!
                }
            }
            // If the request carries no context, the application instance is used.
            Nacho.getInstance().openPage(context?: DriverApplication.getInstance(),url, params)
        }
    }
}
