/*
 * Handles a click on a survey option by its position. It flips isSelected on the option recorded
 * in the adapter's preSelected field. It then refreshes the affected rows and stores either the
 * clicked index or -1 back into preSelected.
 */
package com.didi.payment.commonsdk.commonview.activity

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog

internal class SurveyAndInputActivityInitViewClosure4x3x1(
    private val adapter: WalletSurveyDialog.Adapter,
    private val activity: SurveyAndInputActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {

        // Clicking a different option toggles the previously selected one back
        if (position != adapter.preSelected) {
            activity.mDialogInfo?.questions?.forEachIndexed { index, question: CommonSurveyDialogData.Question ->
                if (index == adapter.preSelected) {
                    question.isSelected = !question.isSelected
                    // preSelected is read before being reassigned below, so this refreshes the
                    // previously recorded row.
                    adapter.notifyItemChanged(adapter.preSelected)
                }
            }
        }

        adapter.notifyItemChanged(position)
        // This is also -1 when mDialogInfo or its questions is null.
        adapter.preSelected =
            if (activity.mDialogInfo?.questions?.get(position)?.isSelected == true) position else -1
    }
}
