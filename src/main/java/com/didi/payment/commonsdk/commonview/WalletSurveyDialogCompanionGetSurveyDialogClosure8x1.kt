/*
 * Keyboard listener that scrolls the drawer's content list down by 1000 pixels once the keyboard
 * animation ends. The start and height-change events do nothing.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.keyboard.system.SystemKeyboardListener

class WalletSurveyDialogCompanionGetSurveyDialogClosure8x1 internal constructor(
    private val content: WalletDrawerContent
) : SystemKeyboardListener {
    override fun onKeyBoardAnimStart() {}
    override fun onKeyBoardAnimEnd() {
        content.mRvContent.scrollBy(0, 1000)
    }

    override fun onKeyBoardHeightChange(height: Int) {}
}
