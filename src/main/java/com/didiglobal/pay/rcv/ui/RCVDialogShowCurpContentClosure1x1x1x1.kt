/*
 * A function object that clears the code input, then moves the dialog to verify step 3 and tints
 * the given line view with true.
 */
package com.didiglobal.pay.rcv.ui

import android.view.View
import com.didi.payment.wallet_ui.edit.VerificationCodeInputView

internal class RCVDialogShowCurpContentClosure1x1x1x1(
    private val etCurp: VerificationCodeInputView,
    private val dialog: RCVDialog,
    private val curpLine: View,
) :
    () -> Unit {
    override fun invoke() {
        etCurp.setText("")
        dialog.setVerifyStep(3)
        dialog.tintBackground(curpLine, true)
    }
}
