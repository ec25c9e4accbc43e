/*
 * Close-button handler for a small finance card that branches on the card's cardStatus. Status 2
 * shows the toast text from the close data, saves the card type as closed and removes the card
 * with its title from the adapter at position. Status 1 instead asks the finance binder to show a
 * close dialog. Any other status does nothing. Both handled branches log a click with button type
 * 0 and pass the status as closeType.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.view.View
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeSpUtilV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.getStringByKey
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.WalletToast

internal class FinanceBinderConfigSmallCardClosure2x1(
  private val walletCardData: WalletCardData,
  private val cardInfo: WalletCardInfo,
  private val financeBinder: FinanceBinder,
  private val adapter: HomeScrollContentAdapter<CardInfo>,
  private val position: Int,
) : (View) -> Unit {
  override fun invoke(view: View) {
    when (walletCardData.cardStatus) {
      2 -> {
        // 2: 提示
        val msg = cardInfo.functionComponent?.closeData.getStringByKey("toastMsg")
        // With no toast message this branch stops here, so nothing is tracked, saved or removed.
        if (msg.isNullOrEmpty()) return
        HomeV4TracerManager.trackFinanceCardCk(cardInfo.type, walletCardData, buttonType = 0, closeType = 2)
        WalletToast.toastSuccess(view.context, msg)
        HomeSpUtilV4.saveAssetCardClose(cardInfo.type)
        CardUtilsV4.removeCardWithTitle(adapter, position, cardInfo.regionInfo?.regionType)
      }
      1 -> {
        // 1: 关闭弹窗
        HomeV4TracerManager.trackFinanceCardCk(cardInfo.type, walletCardData, buttonType = 0, closeType = 1)
        // Nothing is saved or removed here; that happens only if the dialog's closing button is
        // pressed.
        financeBinder.showCloseDialog(view.context, adapter, position, cardInfo)
      }
      else -> {
        // NoOP
      }
    }
  }
}
