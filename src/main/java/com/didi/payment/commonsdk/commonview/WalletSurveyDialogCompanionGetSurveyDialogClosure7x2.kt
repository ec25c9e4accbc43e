/*
 * Forwards the stored qid to the close-button listener with opType 4. Nothing happens if that
 * listener is null.
 */
package com.didi.payment.commonsdk.commonview

internal class WalletSurveyDialogCompanionGetSurveyDialogClosure7x2(
    private val closeButtonOnClick: ((qid: Int, opType: Int) -> Unit)?,
    private val qid: Int
) : () -> Unit {

    override fun invoke() {
        onCloseClick()
    }

    fun onCloseClick() {
        closeButtonOnClick?.invoke(qid, 4)
    }
}
