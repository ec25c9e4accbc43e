/*
 * Registers a DRouter handler for /kyc_status on the one host, with SignUpInterceptor attached;
 * the handler body does nothing when it is invoked.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.kycservice.interceptor.SignUpInterceptor

@Router(scheme = ".*", host = "one", interceptor = [SignUpInterceptor::class], path = "/kyc_status")
class WalletKycHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {

    }
}
