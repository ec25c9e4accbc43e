/*
 * Runs face verification for a routed request and reports the outcome back to the caller. The
 * request extras supply the session, the business code and the migration data. A DiFaceParam
 * carrying the user token goes to FaceSdk.verify, and the callback fills the Result, releases the
 * held route and may open a follow-up route.
 */
package com.didi.payment.wallet.global.router

import android.content.Context
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didichuxing.diface.DiFaceParam
import app.config5.FaceSdk

/**
 * 人脸核身
 */
@Router(hold = true, scheme = ".*", host = "one", path = "/face_verify")
class FaceVerifyHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val context: Context = request.context
        val params = request.extra
        val bizCode = params.getInt("bizCode")
        val sessionId = params.getString("sessionId")
        val scene = params.getString("scene")
        // scene, signAgreements and faceSessionId never reach the SDK; they are only forwarded to
        // the follow-up route.
        val signAgreements = params.getIntegerArrayList("signAgreements")
        val faceSessionId = params.getString("faceSessionId")
        val diFaceParam = DiFaceParam()
        diFaceParam.setSessionId(sessionId)
        diFaceParam.setBizCode(bizCode)
        diFaceParam.setToken(WalletCommonParamsUtil.getToken(context))
        FaceSdk.verify(diFaceParam) { anyResult ->
            anyResult?.let {
                result.putExtra("result", it.getCode())
                result.putExtra("session_id", sessionId)
                result.putExtra("msg", it.getMsg())
            }
            // the route is held until verification finishes
            RouterHelper.release(request)
            // Navigates only for a non-null result whose code is below 100 and whose scene is
            // "accountToTransfer"; for example, code 0 with that scene navigates, while code 100
            // does not.
            if (anyResult != null && anyResult.getCode() < 100 && scene == "accountToTransfer") {
                RouterFacade.getRouter("taxis99OneTravel://one/ddw_hub_migration_result")
                    .putExtra("scene", scene)
                    .putExtra("faceSessionId", faceSessionId)
                    .putIntegerArrayList("signAgreements", signAgreements)
                    .start(context)
            }
        }
    }
}
