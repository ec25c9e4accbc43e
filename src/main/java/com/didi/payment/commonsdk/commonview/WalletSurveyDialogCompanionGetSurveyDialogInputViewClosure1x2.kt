/*
 * Reports comment type 2 to the level-2 input listener. Nothing happens if that listener is null.
 */
package com.didi.payment.commonsdk.commonview

internal class WalletSurveyDialogCompanionGetSurveyDialogInputViewClosure1x2(
    private val onLevel2InputClick: ((commentType: Int) -> Unit)?
) : () -> Unit {
    override fun invoke() { onLevel2Click() }
    fun onLevel2Click() {
        onLevel2InputClick?.invoke(2)
    }
}
