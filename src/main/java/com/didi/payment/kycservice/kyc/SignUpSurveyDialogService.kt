package com.didi.payment.kycservice.kyc

import survey.SurveyDialogProvider
import app.router.RouterFacade

/**
 * Each call gives a new KYC survey dialog service (the registered alias "kyc_survey_dialog"), or null.
 */
internal object SignUpSurveyDialogService: Function0<SurveyDialogProvider?> {
    override operator fun invoke(): SurveyDialogProvider? {
        return RouterFacade.getService(SurveyDialogProvider::class.java).withTag("kyc_survey_dialog").build()
    }
}
