/*
 * Handles the generic popup route by passing the request's b bundle to JsonUtils.show, with no
 * completion callback.
 */
package com.didiglobal.driver.gsui.router.interceptor.dialog

import app.dialog6.JsonUtils
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result

@Router(uri = "unidriver://popup/request")
class DialogRequestHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        //弹窗
        JsonUtils.show(request.b)
    }
}
