/*
 * Forwards the stored qid to the positive-button listener with opType 4 and null content. Nothing
 * happens if that listener is null.
 */
package com.didi.payment.commonsdk.commonview

internal class WalletSurveyDialogCompanionGetSurveyDialogClosure7x1(
    private val positiveButtonOnClick: ((qid: Int, opType: Int, content: String?) -> Unit)?,
    private val qid: Int
) : () -> Unit {
    override fun invoke() { onPositiveClick() }
    fun onPositiveClick() {
        positiveButtonOnClick?.invoke(qid, 4, null)
    }
}
