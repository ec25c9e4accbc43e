package com.didi.payment.pix.home

import android.app.Activity
import android.content.Intent
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.pix.home.new_.PixHomeActivity

/** The PIX home route: opens the PIX home page with the link's parameters (entry, resource_id, product_process). */
@Router(scheme = ".*", host = "one", path = "/mypix")
class PixChannelHomeHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val context = request.context ?: return
        val intent = Intent(context, PixHomeActivity::class.java).putExtras(request.extra)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
