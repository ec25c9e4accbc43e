package survey

import android.app.Activity
import app.config.remote.ResultCallback
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import app.model.TripParams

/**
 * The survey dialog service, looked up by alias (cashier, kyc, bind card): it fetches a survey,
 * builds its dialog with the eight click callbacks, shows it and reports the answer.
 */
interface SurveyDialogProvider {

    fun getSurveyDialog(
        dialogType: Int,
        surveyData: CommonSurveyDialogData?,
        onSurveyItemChecked: ResultCallback<TripParams>?,
        onInputClick: ResultCallback<TripParams>?,
        onSecondLevelClick: ResultCallback<TripParams>?,
        positiveButtonOnClick: ResultCallback<TripParams>?,
        onNegativeButtonClick: ResultCallback<TripParams>?,
        closeButtonOnClick: ResultCallback<TripParams>?,
        onThirdButtonClick: ResultCallback<TripParams>?,
        onOutsideCancelClick: ResultCallback<TripParams>?
    ): Any?

    fun getSurveyInfo(type: String?, callback: ResultCallback<CommonSurveyDialogData>?)

    fun reportSurvey(info: CommonSurveyDialogData, type: String)

    fun show(dialog: Any?, context: Activity)
}
