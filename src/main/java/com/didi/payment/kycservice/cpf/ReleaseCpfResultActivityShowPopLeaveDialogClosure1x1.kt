/*
 * Click listener that logs a continue-verification choice and dismisses whatever dialog the shared
 * AtomicReference holds at click time; if the reference is still empty, only the log happens.
 */
package com.didi.payment.kycservice.cpf

import android.view.View
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.kycservice.cpf.omega.CpfOmega
import com.didi.payment.wallet_ui.dialog.WalletDialog
import java.util.concurrent.atomic.AtomicReference

class ReleaseCpfResultActivityShowPopLeaveDialogClosure1x1(private val dialog: AtomicReference<WalletDialog?>) :
    DoubleCheckOnClickListener() {
    override fun doClick(view: View?) {
        CpfOmega.trackCpfJumioGuideDialogCK("continue verification")
        dialog.get()?.dismiss()
    }
}
