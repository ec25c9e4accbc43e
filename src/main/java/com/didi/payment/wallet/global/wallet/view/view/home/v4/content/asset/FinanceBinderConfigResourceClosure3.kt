/*
 * Click handler for a finance card's resource area: it logs a card click with button type 2, then
 * passes the resource's link URL to the web dispatcher with the clicked view's context.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.view.View
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.web.WebUrlDispatcher

internal class FinanceBinderConfigResourceClosure3(
  private val cardInfo: WalletCardInfo,
  private val resourceCardInfo: WalletCardData?,
) : (View) -> Unit {
  override fun invoke(view: View) {
    // weblink
    HomeV4TracerManager.trackFinanceCardCk(
      cardInfo.type,
      resourceCardInfo,
      buttonType = 2,
    )
    // A null resourceCardInfo gives a null URL here, which is passed on unchecked.
    WebUrlDispatcher.dispatcher(view.context, resourceCardInfo?.linkUrl)
  }
}
