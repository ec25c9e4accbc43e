/*
 * Click handler for the balance eye icon on a Brazil assets card. It flips the saved show-amount
 * flag and updates the eye image and this card's own views. It then asks the adapter to refresh
 * every item with a show or hide payload and logs a "balance_eye" click.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.brazil

import android.view.View
import android.widget.ImageView

import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardUtils

internal class BrazilAssetsHolderBinderHandleCardClosure2x1(
    private val hiddenView: ImageView,
    private val binder: BrazilAssetsHolderBinder,
    private val holder: ContentItemHolder,
    private val cardInfo: CardInfo,
    private val adapter: HomeContentAdapter
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The new state is the opposite of the stored one: if amounts were visible, isShowAmount
        // becomes false and everything gets masked.
        val isShowAmount = !WalletHomeAmountStatus.isShowAmount()
        WalletHomeAmountStatus.saveAmountStatus(isShowAmount)
        CardUtils.configHiddenImage(hiddenView, isShowAmount)

        binder.handleHiddenView(holder, cardInfo, isShowAmount)
        // Notifying the range 0 to itemCount with a payload lets the other cards update their
        // masking without a full rebind.
        adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount,
            if (isShowAmount) ContentItemPayLoads.payLoadShow else ContentItemPayLoads.payLoadHidden
        )
        HomeV3TracerManager.trackBalanceCardClickV3(
            "balance_eye",
            cardInfo,
            true,
            binder.menuList
        )
    }
}
