/*
 * Turns a router request matching either detail path into an activity launch from the current
 * activity, and passes the request's extras on unchanged.
 */
package com.didi.payment.pix.orderdetail

import android.content.Intent

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.wallet_ui.getCurActivity

import app.registry2.ServiceRegistry

@Router(scheme = ".*", host = "one", path = "(/pix_order_detail)|(/dw_pix_detail)")
class PixOrderDetailHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val serviceMap = ServiceRegistry.services
        // The lookup key is the same path pattern as in the annotation; if there is no registry or
        // no entry for it, PixOrderDetailActivity is launched.
        val service = serviceMap?.get("(/pix_order_detail)|(/dw_pix_detail)")

        val intent = Intent(request.context.getCurActivity(), service?.targetClass ?: PixOrderDetailActivity::class.java)
        intent.putExtras(request.extra)

        request.context.getCurActivity()?.startActivity(intent)
    }
}
