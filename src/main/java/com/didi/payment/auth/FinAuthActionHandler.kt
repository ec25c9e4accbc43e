/*
 * Router handler for the authorization action link. It reads the action query: for "authorize" it
 * starts the sign flow through FinSignFlowSingleton with channel 190 and a source id, and for any
 * other action it answers with a failure at once. The flow callback either opens an inner page and
 * waits for its activity result, or shows a success toast. Each of these paths puts an
 * OperateResult under OPERATE_RESULT and then calls RouterHelper.release(request). A single
 * loading dialog on the top activity is shown and hidden as the flow asks.
 */
package com.didi.payment.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import com.didi.drouter.router.RouterHelper
import com.didi.payment.auth.dialog.FinAuthLoadingDialog
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.sign.FinSignFlowSingleton
import com.didi.payment.auth.sign.SampleSingleFlowCallback
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.wallet_ui.push.WalletPushLifecycle
import app.router.RouterFacade

/**
 * hold = true keeps the router request pending, which is why every completed path ends by
 * releasing it.
 */
@Router(
    scheme = FinAuthConstants.Router.SCHEME,
    host = FinAuthConstants.Router.HOST,
    path = "/" + FinAuthConstants.Router.PATH_ROUTER,
    hold = true
)
class FinAuthActionHandler : IRouterHandler {
    private fun auth(context: Context, uri: Uri, request: Request, result: Result) {
        // A missing or non-numeric source_id falls back to 12.
        val sourceId =
            uri.getQueryParameter(FinAuthConstants.Router.QUERY_SOURCE_ID)?.toIntOrNull() ?: 12
        FinSignFlowSingleton.doSign(
            FinAuthConstants.Api.CHANNEL_190,
            sourceId,
            object : SampleSingleFlowCallback() {
                // Opens the inner page with request code 100 and sign_flow=true. The OperateResult
                // that page returns is copied into this handler's result.
                override fun jump2InnerApp(jumpUrl: String) {
                    RouterFacade.build(jumpUrl)
                        .putExtra("DRouter_start_activity_request_code", FinAuthConstants.Router.REQUEST_CODE)
                        .putExtra(FinAuthConstants.Router.QUERY_SIGN_FLOW, true)
                        .start(context, object : RouterCallback.ActivityCallback() {
                            override fun onActivityResult(resultCode: Int, data: Intent?) {
                                // If the page returns no Intent, or no OperateResult under the key
                                // (for example, the user just goes back), the result becomes
                                // cancelIns(false).
                                val operateResult =
                                    data?.getSerializableExtra(FinAuthConstants.Router.OPERATE_RESULT) as? OperateResult
                                        ?: OperateResult.cancelIns(false)
                                result.putExtra(FinAuthConstants.Router.OPERATE_RESULT, operateResult)
                                RouterHelper.release(request)
                            }
                        })
                }

                override fun showSignResult(resultData: ResultTipDataFactory.ResultTipData) {
                    WalletToastNew.showSuccessMsg(context, resultData.content)
                    result.putExtra(
                        FinAuthConstants.Router.OPERATE_RESULT,
                        OperateResult.successIns(resultData.status)
                    )
                    RouterHelper.release(request)
                }

                override fun showLoading() {
                    show99Loading()
                }

                override fun hideLoading() {
                    hide99Loading()
                }
            })
    }

    /**
     * Shared between show and hide. show reuses an existing dialog, or creates one on the current
     * top activity. If there is no top activity, nothing is shown.
     */
    private var loadingView: FinAuthLoadingDialog? = null
    private fun show99Loading() {
        if (loadingView != null) {
            loadingView?.show()
        } else {
            WalletPushLifecycle.getTopActivityReference()?.get()?.let {
                loadingView = FinAuthLoadingDialog(it)
                loadingView!!.show()
            }
        }
    }

    private fun hide99Loading() {
        loadingView?.dismiss()
        // Clearing the reference makes the next show build a new dialog on whichever activity is
        // then on top.
        loadingView = null
    }

    override fun handle(request: Request, result: Result) {
        val uri = request.uri
        val context = request.context
        val action = uri.getQueryParameter(FinAuthConstants.Router.QUERY_ACTION)
        if (action == FinAuthConstants.Router.AUTH) {
            // Throws if the request carries no context.
            auth(context!!, uri, request, result)
        } else {
            // Also covers a missing action parameter.
            result.putExtra(FinAuthConstants.Router.OPERATE_RESULT, OperateResult.failureIns())
            RouterHelper.release(request)
        }
    }
}
