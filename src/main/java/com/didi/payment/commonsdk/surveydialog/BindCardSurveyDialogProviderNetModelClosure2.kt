/*
 * Builds a new SurveyDialogModel on the application context each time it is invoked.
 */
package com.didi.payment.commonsdk.surveydialog

import com.didi.payment.base.exts.ApplicationContextProvider

object BindCardSurveyDialogProviderNetModelClosure2 :

    () -> SurveyDialogModel {

    override fun invoke(): SurveyDialogModel =

        SurveyDialogModel(ApplicationContextProvider.context)
}
