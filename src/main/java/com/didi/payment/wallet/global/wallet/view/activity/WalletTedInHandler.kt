/*
 * Handles router requests for the /ddw_topup_accinfo path on host "one" under any scheme by
 * opening the account info screen. A caller that is WalletCertificationCenterActivity first has
 * account info fetched behind a loading indicator. It then follows the returned kycJump route or
 * opens WalletAccInfoActivity with the model. Any other caller opens the activity directly.
 * Because the route is declared with hold = true, every branch calls RouterHelper.release when it
 * finishes so the held request completes.
 */
package com.didi.payment.wallet.global.wallet.view.activity

import com.didi.payment.wallet.R
import android.content.Intent
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.activity.accInfo.AccInfo2NetModel
import com.didi.payment.wallet.global.wallet.view.activity.accInfo.AccInfoModel
import com.didi.payment.wallet.global.wallet.view.activity.accInfo.WalletAccInfoActivity
import com.didi.payment.wallet_ui.getCurActivity
import com.didichuxing.foundation.rpc.RpcCallbacks
import app.router.RouterFacade
import java.io.IOException

@Router(scheme = ".*", host = "one", path = "/ddw_topup_accinfo", hold = true)
class WalletTedInHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // The application context is only used to build the network model; activities are started
        // with request.context.
        val mContext = request.context.applicationContext
        val accInfo2NetModel = AccInfo2NetModel(mContext)
        if (request.context is WalletCertificationCenterActivity) {
            val loading = RouterKtx.RouterLoading(request.context)
            loading.showLoading()
            accInfo2NetModel.getAccInfo(object : RpcCallbacks.ResponseCallback<AccInfoModel> {
                override fun onSuccess(model: AccInfoModel?) {
                    loading.dismissLoading()
                    // A null or invalid model opens no screen, but the request is still released
                    // below.
                    if (model?.isValid() == true) {
                        val kycJump = model.data?.kycJump
                        if (!kycJump.isNullOrEmpty()) {
                            //有 kycJump 时先跳转 kyc，否则直接进入账户信息页
                            RouterFacade.getRouter(kycJump.toString()).start(
                                getCurActivity(request.context),
                                RouterKtx.WalletRouterCallBack()
                            )
                        }  else {
                            val intent = Intent(
                                request.context,
                                WalletAccInfoActivity::class.java
                            ).apply {
                                putExtra("data", model)
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
                                // request.context is not an activity.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            request.context.startActivity(intent)
                        }
                    }
                    RouterHelper.release(request)
                }

                override fun onFailure(e: IOException?) {
                    loading.dismissLoading()
                    val context = request.context
                    // On failure no screen opens; the user only sees the network error toast.
                    WalletToast.showFailedMsg(context, context.getString(R.string.common_pay_wallet_net_error))
                    RouterHelper.release(request)
                }
            })
        } else {
            // Other callers skip the fetch, so WalletAccInfoActivity starts without a "data"
            // extra.
            request.context.startActivity(
                Intent(request.context, WalletAccInfoActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            RouterHelper.release(request)
        }
    }
}
