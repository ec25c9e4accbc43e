/*
 * Hands a router callback to SignUpHandler.startWalletKyc with the request's context and extras,
 * ignoring the JSON text.
 */
package com.didi.payment.kycservice.kyc

import com.didi.drouter.router.Request

internal class SignUpCheckKycCallback(private val handler: SignUpHandler): Function2<Request, String, Unit> {
    override operator fun invoke(request: Request, json:String) {
        handler.startWalletKyc(request.context, request.extra)
    }
}
