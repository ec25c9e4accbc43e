/*
 * Handles the "/bind_card" route by copying add-card options from the request extras into an
 * AddCardParam and launching the add-card screen through the global credit card API. Missing id
 * strings become empty strings. A missing or non-numeric bindType becomes 1, and a request code of
 * 0 becomes 1. Nothing is launched when the current activity is finishing or destroyed.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.tracker.FinExtAttrBiz
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalAddCardData
import com.didi.payment.wallet_ui.getCurActivity

/**
 * 添加（绑）卡
 */
@Router(
        path = "/bind_card",
        scheme = ".*",
        host = "one"
)
class WalletBindCardHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val addCardParam = DidiGlobalAddCardData.AddCardParam()
        val resourceId = request.getString("resource_id")
        val bindType = request.getString("bindType")
        val discountContent = request.getString("discountContent")
        val isSignAfterOrder = request.getBoolean("isSignAfterOrder")
        val productLine = request.getString("productLine")
        val order_id = request.getString("orderId")
        val card_index = request.getString("cardIndex")
        val card_no = request.getString("cardNo")
        val request_code = request.getInt("requestCode")
        val utm_source = request.getString("utm_source")
        val not_clear = request.getString("notClear")
        val ext = request.getString("ext")
        val sid = request.getString("sid")

        addCardParam.discountContent = discountContent
        addCardParam.isSignAfterOrder = isSignAfterOrder
        addCardParam.productLine = productLine
        // "2" gives 2, while a missing value or "abc" falls back to 1.
        addCardParam.bindType = bindType?.toIntOrNull() ?: 1
        addCardParam.resourceId = resourceId
        // 展示loading
        addCardParam.isShowLoading = true
        // Merges the ext and notClear extras into the tracking attributes sent with add-card
        // events.
        addCardParam.extOmegaAttrs = FinExtAttrBiz.getFinGlobalExtWrapper(ext, not_clear)

        // These fields get "" instead of null when the extra is absent.
        addCardParam.orderId = order_id ?: ""
        addCardParam.cardIndex = card_index ?: ""
        addCardParam.cardNo = card_no ?: ""
        addCardParam.utmSource = utm_source ?: ""
        addCardParam.sid = sid ?: ""

        var requestCode = request_code
        // A request code of 0 is never forwarded; it is replaced with 1.
        if (requestCode == 0) requestCode = 1
        val activity = getCurActivity(request.context)
        // Only a non-null activity that is finishing or destroyed stops here; a null activity
        // still reaches the card API.
        if (activity != null && activity.isFinishing) return
        if (activity != null && activity.isDestroyed) return

        val creditCardApi = DidiCreditCardFactory.createGlobalCreditCardApi()
        creditCardApi.startAddCreditCardActivity(activity, requestCode, addCardParam)
    }
}
