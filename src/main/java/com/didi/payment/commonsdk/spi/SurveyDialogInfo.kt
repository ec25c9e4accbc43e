package com.didi.payment.commonsdk.spi

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData

/**
 * Holds the survey that WalletSurveyDialog hands to SurveyAndInputActivity: set before the screen
 * starts, read when it builds its views, cleared when it is destroyed.
 */
object SurveyDialogInfo {
    private var info: CommonSurveyDialogData? = null

    @JvmStatic
    fun getInfo(): CommonSurveyDialogData? = info

    @JvmStatic
    fun setInfo(data: CommonSurveyDialogData?) {
        info = data
    }
}
