/*
 * Handles the /kyc_common route and decides, for each request, whether to open SignUpActivity
 * directly or first ask the server for guidance. handle first normalizes the resource id. It then
 * checks, in order, an access block, the result scene, the CPF-release flag, blockId or typeId,
 * the choose-key scene and the "scence" key flag; any match copies the extras into SignUpActivity.
 * Otherwise it throttles repeats, stores source and resource id on KycPlatformStarter, shows
 * loading and fetches guidance, passing itself to SignUpGuidanceCallback. mContext is shared with
 * that callback for its toasts.
 */
package com.didi.payment.kycservice.kyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.didi.payment.commonsdk.utils.OmegaComParams
import com.didi.payment.kycservice.net.PixNetModel
import com.didi.payment.kycservice.platform.KycPlatformResultActivity
import com.didi.payment.kycservice.platform.KycPlatformStarter
import com.didi.payment.kycservice.platform.response.ResultEntryFormat
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.getCurActivity

@Router(scheme = ".*", host = "one", path = "/kyc_common", hold = true)
class SignUpHandler: IRouterHandler {

    companion object {
        /**
         * This lives in the companion, so the 2000 ms window is shared by all handler instances. A
         * value of 0 means nothing has run yet.
         */
        private var lastExecTime = 0L
    }

    var mContext: Context? = null

    // 禁止极短时间内拉起重复注册页
    private fun breakExecution(): Boolean {
        val execTime = SystemClock.uptimeMillis()
        // For example, with a last run at 10000 and now at 11500, 1500 < 2000, so the call is
        // dropped. lastExecTime stays 10000, which keeps the window anchored to the accepted run.
        if (lastExecTime > 0.toLong() && execTime - lastExecTime < 2000) {
            return true
        }
        lastExecTime = execTime
        return false
    }

    override fun handle(request: Request, result: Result) {
        mContext = request.context

        // 中心化部分入参, 部分使用kyc_resource_id，部分使用resource_id
        mergeResourceId(request)

        if (isAccessBlock(request)) {
            startWalletKyc(request.context, request.extra)
            return
        }

        val scene = request.getString("scene")
        if (scene == SignUpPageScene.RESULT.sceneTag) {
            startWalletKyc(request.context, request.extra)
            return
        }
        // 释放CPF后人脸需求,跳到小白card入口
        val needReleaseCPFFromFace = request.getBoolean("p_from_release_cpf_face")
        if (needReleaseCPFFromFace) {
            startWalletKyc(request.context, request.extra)
            return
        }
        // 有blockId或typeId的情况走页面默认逻辑
        val blockId = request.getString("blockId")
        val typeId = request.getString("typeId")
        if (!blockId.isNullOrEmpty() || !typeId.isNullOrEmpty()) {
            startWalletKyc(request.context, request.extra)
            return
        }
        if (scene == SignUpPageScene.CHOOSE_KEY_TYPE.sceneTag) {
            startWalletKyc(request.context, request.extra)
            return
        }

        // Reads the key "scence" as it is spelled. It rewrites "scene" to the choose-key scene
        // before opening SignUpActivity.
        val needKeyScence = request.getString("scence")
        if (needKeyScence == "key") {
            request.putExtra("scene", SignUpPageScene.CHOOSE_KEY_TYPE.sceneTag)
            startWalletKyc(request.context, request.extra)
            return
        }

        // 其它情况按照注册引导页逻辑，拉取guidance页面
        Handler(Looper.getMainLooper()).post {
            if (breakExecution()) {
                RouterHelper.release(request)
                return@post
            }
            // Defaults are source "2" and the resource id already merged into OmegaComParams.
            var source: String = request.getString("source") ?: "2"
            var kycResourceId: String = request.getString("kyc_resource_id") ?: OmegaComParams.KYC_RESOURCE_ID

            KycPlatformStarter.kycSource = source
            KycPlatformStarter.kycResourceId = kycResourceId

            val model = PixNetModel(request.context.applicationContext)
            val ctx = request.context

            val loading = RouterKtx.RouterLoading(ctx)
            loading.showLoading()

            model.getGuidanceResultForCallback(source, kycResourceId, SignUpGuidanceCallback(loading, this, request, source))
        }
    }

    /**
     * PIX路由重定向，统一拉起SignUpActivity
     */
    internal fun startWalletKyc(context: Context, extra: Bundle) {
        getCurActivity(context)?.let {
            val intent = Intent(it, SignUpActivity::class.java)
            intent.putExtras(extra)
            it.startActivity(intent)
        }
    }

    /**
     * 引导页或平台页是否需要的规则拦截
     */
    private fun isAccessBlock(request: Request): Boolean {
        // Blocks only when the flag is true and the code is not 10012. For example, true with 0
        // blocks, while true with 10012 passes.
        val isBlock = request.getBoolean("param_access_block")
        val code = request.getInt("param_access_block_code")
        // code = 10012 时不拦截
        if (isBlock && code != 10012) {
            return true
        }
        return false
    }

    private fun mergeResourceId(request: Request) {
        // "resource_id"来自HUB入口或中心化统一入口
        val resourceId = request.getString("resource_id")
        // "kyc_resource_id"来自客户中心入口
        val kycResourceId = request.getString("kyc_resource_id")
        // A non-empty resource_id wins over kyc_resource_id, which must be non-blank to be used.
        // If neither qualifies, the previous global value is kept. Whatever value results is
        // written back as kyc_resource_id.
        if (!resourceId.isNullOrEmpty()) {
            OmegaComParams.KYC_RESOURCE_ID = resourceId
        } else if (!kycResourceId.isNullOrBlank()) {
            OmegaComParams.KYC_RESOURCE_ID = kycResourceId
        }
        // 统一传入"kyc_resource_id"值
        request.putExtra("kyc_resource_id", OmegaComParams.KYC_RESOURCE_ID)
    }

    internal fun startPlatFormPage(activity: Activity?, source:String?, format: ResultEntryFormat?) {
        // Does nothing unless both the activity and the format are non-null.
        activity?.let { act ->
            format?.let { f ->
                KycPlatformResultActivity.start(act, source, f)
            }
        }
    }
}
