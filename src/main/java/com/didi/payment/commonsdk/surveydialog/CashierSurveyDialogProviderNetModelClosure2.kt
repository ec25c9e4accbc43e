/*
 * Creates a SurveyDialogModel bound to the context from ApplicationContextProvider, as a
 * no-argument factory.
 */
package com.didi.payment.commonsdk.surveydialog

import com.didi.payment.base.exts.ApplicationContextProvider

internal object CashierSurveyDialogProviderNetModelClosure2 : () -> SurveyDialogModel {

    override fun invoke(): SurveyDialogModel {
        return SurveyDialogModel(ApplicationContextProvider.getContext())
    }
}
