/*
 * Verifies a channel signing result that arrives through a router deep link, then sends the
 * outcome to the UI. Subclasses fill channelId, authCode and authState and then call this handle.
 * It builds a tip helper and a SignFlowHandler whose callback forwards loading and result events.
 * Each callback looks up the view model again. When one exists, the events go to its LiveData;
 * otherwise tips are shown directly on the current top activity.
 */
package com.didi.payment.base.sign.backhandler

import android.content.Context
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.R
import com.didi.payment.base.sign.ChannelSignFlowVM
import com.didi.payment.base.sign.SignFlowHandler
import com.didi.payment.base.sign.biz.ChannelSignTipBiz
import com.didi.payment.base.sign.utils.ChannelSignUT
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.ui.event.Event
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet_ui.push.WalletPushLifecycle
import session.DriverSession

abstract class BaseChannelSignBackHandler : IRouterHandler {

    protected var channelId: Int = 0
    protected var authCode: String? = null
    protected var authState: String? = null
    protected var showTipStyle: Int = 1
    private var context: Context? = null
    private var tipBiz: ChannelSignTipBiz? = null
    private var signFlowHandler: SignFlowHandler? = null

    abstract fun getSignFlowVM(): ChannelSignFlowVM?

    override fun handle(request: Request, result: Result) {
        // Tips are shown on the top activity, which may be null if no activity is on top.
        context = WalletPushLifecycle.getTopActivityReference()?.get()
        // Built here so that it uses the channelId the subclass set before calling super.
        tipBiz = ChannelSignTipBiz(channelId)
        // The application context goes to the verifier; the activity context above is only used
        // for the tips.
        val appContext = request.context.applicationContext
        signFlowHandler = SignFlowHandler(
            appContext,
            object : SignFlowHandler.ISignVerifyFlowCallback() {
                override fun showLoading() {
                    getSignFlowVM()?.let { vm ->
                        vm.showLoading(true)
                    }
                }

                override fun hideLoading() {
                    getSignFlowVM()?.let { vm ->
                        vm.showLoading(false)
                    }
                }

                override fun showSignResult(resultData: ResultTipDataFactory.ResultTipData) {
                    // Status 0 takes the success path, and any other status is treated as a
                    // failure.
                    if (resultData.status == 0) {
                        getSignFlowVM()?.run {
                            this.signSucEventLD.value = Event(resultData)
                        } ?: run {
                            ChannelSignUT.traceSignSucSW(channelId, -1)
							FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "sign success")
                            tipBiz?.showSucTip(context, resultData)
                        }

                    } else {
                        getSignFlowVM()?.run {
                            this.signErrEventLD.value = Event(resultData)
                        } ?: run {
                            ChannelSignUT.traceSignFailSW(channelId, -1, resultData.errCode, resultData.serviceCode)
							// Rebuilds the tip with the confirm-button text and this handler's
							// channelId. It keeps the title, content, errCode and serviceCode.
							val errInfo = ResultTipDataFactory.ResultTipData(1, resultData.title, resultData.content,
								context?.getString(R.string.wallet_fin_oc_confirm_btn), "", null, null, resultData.errCode, resultData.serviceCode, channelId)
							FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "sign fail: $errInfo")
                            tipBiz?.showFailTip(context, errInfo)
                        }
                    }
                }
            }
        )
        // If the driver is not logged in, nothing is verified and none of the callbacks fire.
        if (DriverSession.getInstance().isLoggedIn()) {
            signFlowHandler?.doVerify(channelId, authCode, authState)
        }
	}
}
