package com.didi.payment.pix.contacts

import android.app.Activity
import android.content.Intent
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result

/**
 * The PIX transfer route: opens the transfer page ([PixTransferMainActivity]) with the link's
 * extras, which name the payee (a scanned code as `detected_qrcode`, an account as `pix_account`
 * or `bank_metadata`; with none, the page opens on the contacts) and the page's entry.
 */
@Router(scheme = ".*", host = "one", path = "/pix_transfer")
class PixTransferMainEntranceHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val context = request.context ?: return
        val intent = Intent(context, PixTransferMainActivity::class.java).putExtras(request.extra)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
