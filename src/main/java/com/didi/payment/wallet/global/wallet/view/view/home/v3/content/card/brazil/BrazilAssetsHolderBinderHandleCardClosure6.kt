/*
 * Click handler that opens the card's own linkUrl through the router with the clicked view's
 * context; it records no tracking event.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.brazil

import android.view.View

import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo

import app.router.RouterFacade

internal class BrazilAssetsHolderBinderHandleCardClosure6(
    private val cardInfo: CardInfo
): (View) -> Unit {
    override fun invoke(it: View) {
        RouterFacade.getRouter(cardInfo.linkUrl).start(it.context)
    }
}
