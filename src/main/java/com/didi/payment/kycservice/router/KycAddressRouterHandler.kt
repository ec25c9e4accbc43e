/*
 * Turns a deep link for the KYC address step into a start of the shared kyc_common page. The
 * typeId and blockId query parameters are copied into a Bundle with the full KYC extra scene tag.
 * The router then starts with the incoming request's context.
 */
package com.didi.payment.kycservice.router

import android.os.Bundle
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.kycservice.kyc.SignUpPageScene
import app.router.RouterFacade

@Router(scheme = ".*", host = "one", path = "/ddw_kyc_address")
class KycAddressRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val typeId = request.uri.getQueryParameter("typeId")
        val blockId = request.uri.getQueryParameter("blockId")

        val bundle = Bundle()
        bundle.putString("scene", SignUpPageScene.FULL_KYC_EXTRA.sceneTag)
        // An absent typeId falls back to "1"; blockId is passed as-is, so it may be null.
        bundle.putString("typeId", typeId ?: "1")
        bundle.putString("blockId", blockId)
        val router = RouterFacade.getRouter("wallet99://one/kyc_common").putExtras(bundle)
        router.start(request.context)
    }
}
