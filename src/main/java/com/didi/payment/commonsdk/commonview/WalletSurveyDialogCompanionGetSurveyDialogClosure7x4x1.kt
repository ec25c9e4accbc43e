/*
 * Enables the button when the first configured button element has theme "light". Otherwise it is
 * enabled only when the selection flag is true, and a null flag counts as false.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.wallet_ui.WalletButton

internal class WalletSurveyDialogCompanionGetSurveyDialogClosure7x4x1(
    private val button: WalletButton,
    private val info: CommonSurveyDialogData?
) : ((Boolean?) -> Unit) {

    override fun invoke(selected: Boolean?) {
        button.isEnabled = info?.buttons?.elements?.get(0)?.theme == "light" || selected == true
    }
}
