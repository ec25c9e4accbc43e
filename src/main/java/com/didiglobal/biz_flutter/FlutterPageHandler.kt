/*
 * Routes DRouter requests with the "flutter" scheme, for any host and path, to a Flutter page
 * opened through Nacho. handle reads the page URL from the request's "path" string and passes it,
 * with the request context and request.b, to openPage. openPage copies the non-null extras into a
 * map and opens the page with them, so nothing opens when the bundle is null.
 */
package com.didiglobal.biz_flutter

import android.content.Context
import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.flutter.nacho.Nacho
import com.didichuxing.driver.sdk.DriverApplication

/**
 * The ".*" patterns make this handler match every host and path under the "flutter" scheme.
 */
@Router(scheme = "flutter", host = ".*", path = ".*")
class FlutterPageHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val path = request.getString("path")
        openPage(path, request.context, request.b)
    }

    // Forwards every extra except the routing "path" to the Flutter page.
    fun openPage(url: String, context: Context?, bundle: Bundle?) {
        if (bundle != null) {
            val params: MutableMap<String, Any> = HashMap()
            for (key in bundle.keySet()) {
                // Null values are dropped because the map only holds non-null Any values.
                if (!"path".equals(key) && bundle[key] != null) {
                    params[key] = bundle[key]!!
                }
            }
            // When the request has no context, the application instance is used instead.
            Nacho.getInstance().openPage(context?: DriverApplication.getInstance(),url, params)
        }
    }
}
