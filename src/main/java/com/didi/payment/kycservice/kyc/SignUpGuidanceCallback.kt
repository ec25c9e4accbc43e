/*
 * Handles the guidance lookup that SignUpHandler starts when it cannot route a request directly.
 * Both success and failure first dismiss the loading view. On success the response picks one path:
 * hide the guidance page and post refresh events, open a platform result page, follow a jump
 * router, start a KYC task, or hand off to SignUpInterceptor's KYC-done check. Both methods then
 * release the held router request and track fin_kyc_service_entrance_sw with the chosen kyc_type.
 */
package com.didi.payment.kycservice.kyc

import com.didi.payment.kycservice.R
import com.didi.drouter.router.Request
import com.didi.drouter.router.RouterHelper
import com.didi.payment.base.event.KycFinishEvent
import com.didi.payment.base.event.home.MapEventManager
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.kycservice.interceptor.SignUpInterceptor
import com.didi.payment.kycservice.platform.KycPlatformStarter
import com.didi.payment.kycservice.platform.response.GuidanceResp
import com.didi.payment.kycservice.utils.KycStore
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.getCurActivity
import com.didichuxing.foundation.rpc.RpcCallbacks
import app.router.RouterFacade
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * 获取guidance的回调
 */
internal class SignUpGuidanceCallback(private val loading: RouterKtx.RouterLoading, private val signUpHandler: SignUpHandler,
                                      private val request: Request, private val source: String): RpcCallbacks.ResponseCallback<GuidanceResp> {

    override fun onSuccess(t: GuidanceResp?) {
        loading.dismissLoading()

        val valid = t?.isValid() ?: false
        // Each branch below assigns this value, and it is sent as kyc_type. "0" means the
        // interceptor check, "1" a task, "2" the platform page and "3" a jump router. Empty means
        // the page was hidden or nothing matched, and "error" means an invalid response.
        val h5Flow: String
        if (valid) {
            if (t?.data?.needKycCenter == true) {
                // 屏蔽引导页入口
                val blockGuidance = t.data?.needStartFlow == false
                // needStartFlow must be explicitly false to hide the page; a null value keeps the
                // guidance flow.
                if (blockGuidance) {
                    h5Flow = ""
                    // 刷新首页
                    MapEventManager.postWalletEvent("wallet_home_update")
                    // 刷新钱包数据
                    MapEventManager.postWalletEvent("wallet_data_update")
                    EventBus.getDefault().post(KycFinishEvent(2))
                } else {
                    KycStore.latourKycStatus = t.data?.latourKycStatus ?: 0
                    // 平台视图入口
                    if (t.data?.resultEntryFormat != null) {
                        h5Flow = "2"
                        signUpHandler.startPlatFormPage(getCurActivity(request.context), source, t.data?.resultEntryFormat)
                    } else if (!t.data?.jumpRouter.isNullOrEmpty()) {
                        h5Flow = "3"
                        RouterFacade.getRouter(t.data?.jumpRouter).open(getCurActivity(request.context))
                    } else if (t.data?.taskId != null) {
                        h5Flow = "1"
                        KycPlatformStarter.startKyc(getCurActivity(request.context), t.data?.taskId)
                    }else {
                        h5Flow = ""
                    }
                }
            } else {
                // When no KYC center is needed, the interceptor decides what happens next. If it
                // calls back, SignUpActivity opens through startWalletKyc.
                SignUpInterceptor.checkKycDone(request, source, SignUpCheckKycCallback(signUpHandler))
                h5Flow = "0"
            }

        } else {
            h5Flow = "error"
            // mContext is the context saved by SignUpHandler.handle, and the toast is skipped when
            // it is null. A null response is also treated as invalid, so errmsg is null in that
            // case.
            signUpHandler.mContext?.let {
                WalletToast.showFailedMsg(it, t?.errmsg)
            }
        }

        // 释放路由
        RouterHelper.release(request)
        // 埋点参数 - kyc_type 和 errno
        FinOmegaSDK.trackEvent("fin_kyc_service_entrance_sw",
            mapOf("kyc_type" to h5Flow, "errno" to t?.errno.toString()))
    }

    override fun onFailure(e: IOException?) {
        loading.dismissLoading()
        signUpHandler.mContext?.let {
            WalletToast.showFailedMsg(it, it.getString(R.string.Wallet_kyc_search_failed))
        }
        // 释放路由
        RouterHelper.release(request)
        // 埋点 - kyc_type 为 error，errno 为空
        FinOmegaSDK.trackEvent("fin_kyc_service_entrance_sw",
            mapOf("kyc_type" to "error", "errno" to ""))
        FinLogUT.logErrorAndTask("fin_SignUpHandler_handle_guidance_failed", e)
    }
}
