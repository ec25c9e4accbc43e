/*
 * Handles the yes/no animation result. Result 1 dismisses the dialog held in the shared reference
 * after a 2000 ms delay and then reports 1. Result 2 only reports 2, and any other value is
 * ignored.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.payment.wallet_ui.dialog.WalletDialog
import java.util.concurrent.atomic.AtomicReference

internal class WalletSurveyDialogCompanionGetSurveyDialogAnimationViewClosure8x1x2(
    private val view: YesOrNoAnimationView,
    private val animationBtnOnClick: ((animationResult: Int, remark: String?) -> Unit)?,
    private val dialog: AtomicReference<WalletDialog?>
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        val doAnimation = {
            dismissAndNotify(dialog, animationBtnOnClick)
        }
        when (result) {
            1 -> {
                // 不自动关弹窗，延迟一段时间再关
                view.postDelayed(doAnimation, 2000)
            }
            2 -> {
                animationBtnOnClick?.invoke(2, null)
            }
        }
    }

    private fun dismissAndNotify(
        dialog: AtomicReference<WalletDialog?>,
        listener: ((animationResult: Int, remark: String?) -> Unit)?
    ) {
        // The reference is read when the delayed call runs. If it is empty, dismissal is skipped
        // but the listener still gets 1.
        dialog.get()?.dismiss()
        listener?.invoke(1, null)
    }

}
