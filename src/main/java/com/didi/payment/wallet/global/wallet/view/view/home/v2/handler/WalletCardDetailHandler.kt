/*
 * Handles the "/card_detail" route by copying card fields from the request extras into a
 * DeleteCardParam and opening the credit card detail screen. The fields are copied unchanged; the
 * "expiryDate" extra fills expiryDate. The screen is started with the fixed value 2.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler

import androidx.fragment.app.FragmentActivity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalDeleteCardData

/**
 * 信用卡详情页面
 */
@Router(
        path = "/card_detail",
        scheme = ".*",
        host = "one"
)
class WalletCardDetailHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val param = DidiGlobalDeleteCardData.DeleteCardParam()
        val cardIndex = request.getString("cardIndex")
        val cardNo = request.getString("cardNo")
        val expiredDate = request.getString("expiryDate")
        val expired = request.getInt("expired")
        val cardType = request.getString("cardType")
        param.cardIndex = cardIndex
        param.cardNo = cardNo
        param.expiryDate = expiredDate
        param.expired = expired
        param.cardType = cardType
        val cardApi = DidiCreditCardFactory.createGlobalCreditCardApi()
        // The safe cast passes null when the request context is not a FragmentActivity.
        cardApi.startCreditCardDetailActivity((request.context as? FragmentActivity), 2, param)
    }
}
