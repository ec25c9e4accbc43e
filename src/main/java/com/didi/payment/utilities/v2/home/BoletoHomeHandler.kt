/*
 * Handles router requests for the utilities and boleto paths by fetching the latest boleto version
 * behind a loading dialog, then opening either the V2 home or the entrance screen. The loading is
 * dismissed on both failure and success, and on failure nothing is opened.
 */
package com.didi.payment.utilities.v2.home

import android.content.Intent
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.utilities.entrance.CsUtilitiesEntranceActivity
import com.didi.payment.utilities.v2.version.BoletoVersion
import com.didi.payment.utilities.v2.version.BoletoVersionManager
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.getCurActivity

@Router(host = "one|wallet", path = "(/consume/utilities)|(/boleto)", scheme = ".*")
class BoletoHomeHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val loading = RouterKtx.RouterLoading(request.context)
        loading.showLoading()
        BoletoVersionManager.getLastBoletoVersion(request.context, true,
            onFailed = {
                loading.dismissLoading()
            },
            onSuccess = { context ->
                loading.dismissLoading()
                getCurActivity(context)?.let {
                    // This runs only after the fetch succeeds and a current activity exists. The
                    // V2 check picks the screen, and the request's extras are carried over to it.
                    val intent: Intent = if (BoletoVersionManager.isBoletoVersion(BoletoVersion.V2)) {
                        Intent(it, BoletoHomeActivity::class.java)
                    } else {
                        Intent(it, CsUtilitiesEntranceActivity::class.java)
                    }
                    intent.putExtras(request.b)
                    it.startActivity(intent)
                }
            })
    }

}
