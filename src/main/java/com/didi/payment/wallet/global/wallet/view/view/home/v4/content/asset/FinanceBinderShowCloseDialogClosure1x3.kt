/*
 * Close-dialog button handler that really closes the card: it logs a dialog click with value 2,
 * saves the card type as closed, removes the card and its title from the adapter at position, and
 * dismisses the dialog last.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.view.View
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeSpUtilV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.dialog.WalletDialog

internal class FinanceBinderShowCloseDialogClosure1x3(
  private val cardInfo: WalletCardInfo,
  private val adapter: HomeScrollContentAdapter<CardInfo>,
  private val position: Int,
  private val dialog: WalletDialog,
) : (View) -> Unit {
  override fun invoke(view: View) {
    // 对弹窗button进行点击
    HomeV4TracerManager.trackFinanceCloseDialogCk(2, cardInfo)
    // These are the same save-then-remove steps as the status-2 branch of the small-card close
    // handler.
    HomeSpUtilV4.saveAssetCardClose(cardInfo.type)
    CardUtilsV4.removeCardWithTitle(adapter, position, cardInfo.regionInfo?.regionType)
    dialog.dismiss()
  }
}
