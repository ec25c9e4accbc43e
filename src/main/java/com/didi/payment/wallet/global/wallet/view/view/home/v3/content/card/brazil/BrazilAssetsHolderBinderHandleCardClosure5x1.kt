/*
 * Click handler for a card's verify tag: it opens the tag's link through the router with the
 * clicked view's context, then records a "verify" click together with the binder's menu list.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.brazil

import android.view.View

import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo

import app.router.RouterFacade

internal class BrazilAssetsHolderBinderHandleCardClosure5x1(
    private val cardInfo: CardInfo,
    private val binder: BrazilAssetsHolderBinder
) : (View) -> Unit {

    override fun invoke(view: View) {
        RouterFacade.getRouter(cardInfo.tag?.linkUrl).start(view.context)
        HomeV3TracerManager.trackBalanceCardClickV3(
            "verify",
            cardInfo,
            true,
            binder.menuList
        )
    }
}
