/*
 * Supplies the cashier's survey dialog: it builds the dialog, fetches survey data for a trip,
 * reports answers and shows a built dialog. getSurveyDialog hands WalletSurveyDialog a set of
 * callbacks that share first-level selection state through AtomicReference holders. Each user
 * event is turned into a TripParams and passed to the matching ResultCallback. Fetching and
 * reporting only run when a FragmentActivity is on top, because they use that activity's
 * lifecycleScope.
 */
package com.didi.payment.commonsdk.surveydialog

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.remote.ResultCallback
import com.didi.drouter.annotation.Service
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog
import com.didi.payment.wallet_ui.UiUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import survey.SurveyDialogProvider
import app.model.TripParams

/**
 * Registered with DRouter as a SurveyDialogProvider under the alias cashier_survey_dialog, so
 * callers obtain it by alias rather than constructing it.
 */
@Service(function = [SurveyDialogProvider::class], alias = "cashier_survey_dialog")
class CashierSurveyDialogProvider: SurveyDialogProvider {

    val netModel: SurveyDialogModel by lazy(CashierSurveyDialogProviderNetModelClosure2)
    override fun getSurveyDialog(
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
    ): Any? {
        // A null payload or a dialogType of 0 yields null instead of a dialog, so callers must
        // handle null before calling show.
        return if(surveyData != null && dialogType != 0){
            // The dialog is built against whichever activity is on top; a top activity that is not
            // a FragmentActivity becomes null and is passed on as null.
            val act = UiUtils.getTopActivity() as? FragmentActivity
            // These holders are the first-level selection state shared by every callback below:
            // handlers write it and every report reads the latest values, so a later close or
            // confirm carries the last selection.
            val l1ItemCheckedID = AtomicReference<Int?>()
            val l1ItemCheckedPosition = AtomicReference<Int?>()
            val l1InputStr = AtomicReference<String?>()
            // Captured when onBtnEnableStateChanged fires; until then the enable updates are
            // skipped by the safe call.
            var mBtn: View? = null
            val l1ItemCheckedInfo = AtomicReference<CommonSurveyDialogData.Question?>()
            // An option click stores its qid and position, or -1 for each when missing, and
            // enables the button if the option is selected or a reason is typed. It then reports
            // with pageSize 1; picking qid 7 at position 2 sends pageNo 7 and vehicleType 2. The
            // reason view reports orderStatus 4, close forwards its second argument as
            // orderStatus, and the first-button handler receives the shared state and every
            // callback.
            WalletSurveyDialog.getSurveyDialog(
                dialogType,
                act,
                surveyData,
                onSurveyOptionClick = { survey, position ->
                    l1ItemCheckedID.set(survey?.qid ?: -1)
                    l1ItemCheckedPosition.set(position ?: -1)
                    l1ItemCheckedInfo.set(survey)
                    mBtn?.isEnabled = survey?.isSelected == true || !l1InputStr.get().isNullOrEmpty()
                    // 返回点击条目的ID
                    onSurveyItemChecked?.onResult(TripParams(pageNo = l1ItemCheckedID.get(), vehicleType = l1ItemCheckedPosition.get(), pageSize = 1))

                },
                onBtnEnableStateChanged = { btn -> mBtn = btn },
                onReasonEditTextChange = {s ->
                    l1InputStr.set(s ?: "")
                    mBtn?.isEnabled = !s.isNullOrBlank() || l1ItemCheckedInfo.get()?.isSelected == true
                },
                onReasonViewClick = {
                    onInputClick?.onResult(TripParams(pageNo = l1ItemCheckedID.get(), orderStatus = 4, vehicleType = l1ItemCheckedPosition.get(), pageSize = 1))
                },
                onClose = {_, it ->
                    closeButtonOnClick?.onResult(TripParams(pageNo = l1ItemCheckedID.get(), orderStatus = it, vehicleType = l1ItemCheckedPosition.get(),pageSize = 1))
                },
                onFirstClick = CashierSurveyDialogProviderGetSurveyDialogClosure6(
                    positiveButtonOnClick,
                    l1ItemCheckedID,
                    l1ItemCheckedPosition,
                    l1InputStr,
                    l1ItemCheckedInfo,
                    act,
                    onSurveyItemChecked,
                    closeButtonOnClick,
                    onInputClick,
                    onSecondLevelClick
                ),
                onAnimFirstClick = CashierSurveyDialogProviderGetSurveyDialogClosure7(onThirdButtonClick)
            )
        }else{
            null
        }
    }

    override fun getSurveyInfo(
        travelId: String?,
        onCallback: ResultCallback<CommonSurveyDialogData>?
    ) {
        // Returns without invoking onCallback when travelId is null or no FragmentActivity is on
        // top, so a caller waiting on the callback gets nothing.
        if (travelId == null) return
        val act = UiUtils.getTopActivity() as? FragmentActivity ?: return
        // Runs on the main dispatcher in the activity's lifecycleScope, so the fetch is cancelled
        // if that activity is destroyed.
        act.lifecycleScope.launch(Dispatchers.Main, block = CashierSurveyDialogProviderGetSurveyInfoClosure(onCallback, this, travelId))

    }

    override fun reportSurvey(info: CommonSurveyDialogData, type: String) {

        // Silently drops the report when no FragmentActivity is on top.
        val act = UiUtils.getTopActivity() as? FragmentActivity ?: return
        act.lifecycleScope.launch {
            // The request runs through WalletNet.withContext inside the activity's lifecycleScope
            // and is cancelled along with it.
            WalletNet.withContext(this, CashierSurveyDialogProviderReportSurveyClosure1x1(this@CashierSurveyDialogProvider, info, type))
        }

    }

    /**
     * The dialog argument is the Any? produced by getSurveyDialog, which may be null.
     */
    override fun show(dialog: Any?, context: Activity) {
        WalletSurveyDialog.showSurveyDialog(dialog, context)
    }

}
