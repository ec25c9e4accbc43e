/*
 * Handles the record/privacyAuth route by opening the Flutter page /record_authorize_page through
 * the Nacho router, forwarding the law_url string read from request.b.
 */
package com.didiglobal.driver.comp.velvebex.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.flutter.nacho.Nacho
import com.didichuxing.driver.sdk.DriverApplication

/**
 * 授权确认页
 */
@Router(uri = "unidriver://record/privacyAuth")
class RecordAuthorizeHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val activity = request.context
        val bundle = request.b
        // With no request context the application instance is used instead, and law_url goes into
        // the map as null when it is absent.
        Nacho.router().openWithParams(
            activity ?: DriverApplication.getInstance(),
            "/record_authorize_page",
            hashMapOf("law_url" to bundle?.getString("law_url"))
        )
    }
}
