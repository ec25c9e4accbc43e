/*
 * Handles the email settings route by passing the request's context to the login helper's
 * updateEmail call. The request extras and the result are never read or set.
 */
package com.didiglobal.driver.gsui.more.settings.routerInterceptor

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.core.sdk.login.DriverLoginHelper

@Router(uri = "unidriver://setting/email")
class SetEmailRouterHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        DriverLoginHelper.getInstance().updateEmail(request.context)
    }
}
