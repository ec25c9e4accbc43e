/*
 * Forwards an animation-button press to animBtnOnClick, packing the action URL into the input
 * field alongside animType.
 */
package com.didi.payment.commonsdk.surveydialog

import app.config.remote.ResultCallback
import app.model.TripParams

internal class CashierSurveyDialogProviderGetSurveyDialogClosure7(private val animBtnOnClick: ResultCallback<TripParams>?) : (Int, String?) -> Unit {
    override fun invoke(animType: Int, actionUrl: String?) {
        // Nothing happens when animBtnOnClick is null.
        animBtnOnClick?.onResult(TripParams(input = actionUrl, animType = animType))
    }
}
