/*
 * Close-dialog button handler: it logs a dialog click with value 1 for the card, then dismisses
 * the dialog, leaving the card in the list with nothing saved.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.view.View
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.dialog.WalletDialog

internal class FinanceBinderShowCloseDialogClosure1x2(
  private val cardInfo: WalletCardInfo,
  private val dialog: WalletDialog,
) : (View) -> Unit {
  override fun invoke(view: View) {
    // 对弹窗button进行点击
    HomeV4TracerManager.trackFinanceCloseDialogCk(1, cardInfo)
    dialog.dismiss()
  }
}
