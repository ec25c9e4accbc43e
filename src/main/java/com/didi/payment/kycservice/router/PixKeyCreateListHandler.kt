/*
 * Routes the Pix key registration link to the shared kyc_common page in the choose-key-type scene,
 * forwarding the source query parameter.
 */
package com.didi.payment.kycservice.router

import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.kycservice.kyc.SignUpPageScene
import app.router.RouterFacade

@Router(scheme = ".*", host = "one", path = "/pix_key_register")
class PixKeyCreateListHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // A missing source becomes an empty string, so the extra put in the bundle is never null.
        val source = request.uri.getQueryParameter("source") ?: ""
        val bundle = Bundle()
        bundle.putString("scene", SignUpPageScene.CHOOSE_KEY_TYPE.sceneTag)
        bundle.putString("source", source)
        val router = RouterFacade.getRouter("wallet99://one/kyc_common").putExtras(bundle)
        router.start(request.context)
    }
}
