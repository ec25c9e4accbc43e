/*
 * Handles DRouter requests on the one host, any scheme, for /card_verification. It copies the
 * cardIndex, cardNo and productId string parameters into a VerifyCardParam, then opens the balance
 * verification screen through the global credit card API.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler

import androidx.fragment.app.FragmentActivity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalVerifyCardData

@Router(scheme = ".*", host = "one", path = "/card_verification")
class WalletCardVerification : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val param: DidiGlobalVerifyCardData.VerifyCardParam = DidiGlobalVerifyCardData.VerifyCardParam().apply {
            cardIndex = request.getString("cardIndex")
            cardNo = request.getString("cardNo")
            productId = request.getString("productId")
        }

        val api = DidiCreditCardFactory.createGlobalCreditCardApi()
        // The as? cast passes null instead of throwing when the request context is not a
        // FragmentActivity.
        api.startVerifyBalanceActivity(request.context as? FragmentActivity, 5, param)
    }
}
