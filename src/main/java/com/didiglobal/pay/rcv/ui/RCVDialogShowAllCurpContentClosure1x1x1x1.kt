/*
 * A function object that moves the dialog to verify step 3 and tints the given line view with
 * true.
 */
package com.didiglobal.pay.rcv.ui

import android.view.View

internal class RCVDialogShowAllCurpContentClosure1x1x1x1(private val dialog: RCVDialog, private val curpLine: View) :
    () -> Unit {
    override fun invoke() {
        dialog.setVerifyStep(3)
        dialog.tintBackground(curpLine, true)
    }
}
