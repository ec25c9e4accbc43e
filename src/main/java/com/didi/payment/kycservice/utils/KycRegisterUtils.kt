package com.didi.payment.kycservice.utils

import android.content.Context
import com.didi.drouter.router.Request
import com.didi.payment.kycservice.kyc.SignUpPageScene
import app.router.RouterFacade

/** Opens the sign-up pages through the common sign-up route (kyc_common), by scene. */
object KycRegisterUtils {

    /** Starts the 99Pay sign-up from [sourceType]; [signUpSuccessToMain] sends a finished sign-up to the wallet's main page. */
    @JvmStatic
    fun go2SignUpActivity(context: Context?, sourceType: String, signUpSuccessToMain: Boolean) {
        go2TargetPage(context ?: return, SignUpPageScene.SIGN_UP_99PAY.sceneTag, sourceType, signUpSuccessToMain, null)
    }

    /** Opens the sign-up page of [scene]; [releaseId] is the CPF release that the sign-up goes on from, if any. */
    @JvmStatic
    fun go2TargetPage(context: Context, scene: String, source: String?, signUpSuccessToMain: Boolean, releaseId: String?) {
        val request = RouterFacade.getRouter("wallet99://one/kyc_common") as Request
        request.putExtra("scene", scene)
        request.putExtra("source", source)
        request.putExtra("signUpSuccessToMain", signUpSuccessToMain)
        request.putExtra("releaseId", releaseId)
        request.start(context)
    }
}
