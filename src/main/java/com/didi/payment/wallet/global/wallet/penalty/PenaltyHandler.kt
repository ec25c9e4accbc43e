/*
 * Handles the penalty index route. It shows a loading indicator and fetches home penalty info
 * using the request's governanceId and externalId strings. A valid response seeds PenaltyRouter
 * with its data and starts the flow without finishing the caller; an invalid response shows a
 * failure toast.
 */
package com.didi.payment.wallet.global.wallet.penalty

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.penalty.resp.HomePenaltyInfo
import com.didi.payment.wallet_ui.WalletToast
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

@Router(host = "one", path = "/penalty_index", scheme = ".*")
class PenaltyHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val model = PenaltyPageModel(request.context.applicationContext)
        val activity = request.context
        // The loading indicator is dismissed on both success and failure, so every callback path
        // clears it.
        val loading = RouterKtx.RouterLoading(activity).apply { showLoading() }
        model.getHomePenaltyInfo(
            request.getString("governanceId"),
            request.getString("externalId"),
            object : RpcCallbacks.ResponseCallback<HomePenaltyInfo?> {
                override fun onSuccess(resp: HomePenaltyInfo?) {
                    loading.dismissLoading()
                    // A null response also takes the toast branch, and resp?.errmsg then passes
                    // null as the message.
                    if (resp != null && resp.isValid) {
                        PenaltyRouter.init(resp.data)
                        PenaltyRouter.start(request.context, isFinish = false)
                    } else {
                        WalletToast.toastFail(request.context, resp?.errmsg)
                    }
                }

                // A network failure only hides the loading; no toast or navigation follows.
                override fun onFailure(e: IOException?) {
                    loading.dismissLoading()
                }
            }
        )
    }
}
