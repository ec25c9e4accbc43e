/*
 * Click handler for a card's entrance text: it logs a finance card click with button type 3, then
 * navigates through the app router to the entrance's linkUrl using the clicked view's context.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.view.View
import app.router.RouterFacade
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.TextInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo

internal class FinanceBinderOnBindCardDataClosure(
  private val cardInfo: WalletCardInfo,
  private val cardData: WalletCardData?,
  private val entranceData: TextInfo,
) : (View) -> Unit {
  override fun invoke(view: View) {
    // scheme
    HomeV4TracerManager.trackFinanceCardCk(
      cardInfo.type,
      cardData,
      buttonType = 3,
    )
    // Tracking runs first, so the click is logged even if this navigation throws.
    RouterFacade.getRouter(entranceData.linkUrl).navigate(view.context)
  }
}
