/*
 * Factory that builds a new SurveyDialogModel from the application context on every call.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.commonsdk.surveydialog.SurveyDialogModel

internal object WalletSurveyDialogCompanionNetModelClosure2 : () -> SurveyDialogModel {
    override fun invoke(): SurveyDialogModel = SurveyDialogModel(ApplicationContextProvider.context)
}
