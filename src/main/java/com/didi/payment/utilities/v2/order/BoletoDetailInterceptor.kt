/*
 * Router interceptor that loads boleto details for the request's barcode before the target page
 * opens. It shows a loading indicator and starts an asynchronous detail request. The callback
 * hides the indicator, then either adds the model as the "data" extra and continues, or shows an
 * error toast and interrupts. Each callback path ends in exactly one onContinue or onInterrupt
 * call.
 */
package com.didi.payment.utilities.v2.order

import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.payment.utilities.R
import com.didi.payment.utilities.v2.net.BoletoV2NetModel
import com.didi.payment.utilities.v2.resp.BoletoDetailModel
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.getCurActivity
import com.didi.payment.wallet_ui.getString
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class BoletoDetailInterceptor : IRouterInterceptor {
    override fun handle(request: Request) {
        // The net model gets the application context, while the loading indicator and toasts use
        // the request's own context.
        val context = request.context.applicationContext
        val netModel = BoletoV2NetModel(context)
        val loading = RouterKtx.RouterLoading(request.context)
        val barCode = request.getString("barcode")
        val from = request.getString("from")
        loading.showLoading()

        netModel.getBoletoDetailInfoWithCallback(
            "606",
            barCode,
            object : RpcCallbacks.ResponseCallback<BoletoDetailModel> {
                override fun onSuccess(it: BoletoDetailModel?) {
                    loading.dismissLoading()
                    // The extra is added before onContinue so that the continued request carries
                    // it.
                    if (it?.isValid() == true) {
                        request.putExtra("data", it)
                        request.interceptor.onContinue()
                        // For requests coming from the scanner, the current activity is finished
                        // after routing continues.
                        if (from == "boleto_scan") {
                            getCurActivity(request.context)?.finish()
                        }
                    } else if (!it?.errmsg.isNullOrEmpty()) {
                        WalletToast.toastFail(request.context, it?.errmsg)
                        request.interceptor.onInterrupt()
                    } else {
                        WalletToast.toastFail(request.context, getString(R.string.no_data))
                        request.interceptor.onInterrupt()
                    }
                }

                // A network failure gets the same generic toast and interrupt as a response with
                // no message.
                override fun onFailure(e: IOException?) {
                    loading.dismissLoading()
                    WalletToast.toastFail(request.context, getString(R.string.no_data))
                    request.interceptor.onInterrupt()
                }

            })
    }
}
