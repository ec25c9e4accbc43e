/*
 * Click handler that logs a finance card click with button type 1, then opens a web URL held in a
 * shared AtomicReference.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.view.View
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.web.WebUrlDispatcher
import java.util.concurrent.atomic.AtomicReference

internal class FinanceBinderOnBindCardDataClosure6(
  private val cardInfo: WalletCardInfo,
  private val cardData: WalletCardData?,
  private val financeUrl: AtomicReference<String?>,
) : (View) -> Unit {
  override fun invoke(view: View) {
    // weblink
    HomeV4TracerManager.trackFinanceCardCk(
      cardInfo.type,
      cardData,
      buttonType = 1,
    )
    // The URL is read when the click happens, not when the handler is built, so the last value
    // stored in financeUrl is used, and it may be null.
    WebUrlDispatcher.dispatcher(view.context, financeUrl.get())
  }
}
