/*
 * A function object that moves the dialog to verify step 3.
 */
package com.didiglobal.pay.rcv.ui

internal class RCVDialogShowVerifyCodeContentClosure1x2x1(private val dialog: RCVDialog) : () -> Unit {
    override fun invoke() {
        dialog.setVerifyStep(3)
    }
}
