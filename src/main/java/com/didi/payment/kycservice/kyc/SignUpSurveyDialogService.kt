package com.didi.payment.kycservice.kyc

import survey.SurveyDialog
import app.router.RouterFacade

/**
 * Each call builds a new dialog tagged "kyc_survey_dialog".
 */
internal object SignUpSurveyDialogService: Function0<SurveyDialog> {
    override operator fun invoke(): SurveyDialog {
        return RouterFacade.getService(SurveyDialog::class.java).withTag("kyc_survey_dialog").build()
    }
}
