/*
 * Builds, loads, shows and reports a wallet survey dialog, registered under an alias as a
 * SurveyDialogProvider service. getSurveyDialog hands WalletSurveyDialog a set of callbacks that
 * share local state: the picked question, its position, the typed text and the button view. Each
 * user action is passed on to the caller's matching callback as a TripParams. getSurveyInfo and
 * reportSurvey launch their network work in the top activity's lifecycleScope.
 */
package com.didi.payment.commonsdk.surveydialog

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import survey.SurveyDialogProvider
import app.model.TripParams

import app.config.remote.ResultCallback

import com.didi.drouter.annotation.Service
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog
import com.didi.payment.wallet_ui.UiUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@Service(alias = "bind_card_survey_dialog",function = [SurveyDialogProvider::class])
class BindCardSurveyDialogProvider : SurveyDialogProvider {
    /**
     * Built on first access and then reused, so every network call made through this provider
     * shares one model.
     */
    val netModel: SurveyDialogModel by lazy(BindCardSurveyDialogProviderNetModelClosure2)

    override fun getSurveyDialog(
        typeId: Int,
        data: CommonSurveyDialogData?,
        onSurveyItemChecked: ResultCallback<TripParams>?,
        onInputClick: ResultCallback<TripParams>?,
        onSecondLevelClick: ResultCallback<TripParams>?,
        positiveButtonOnClick: ResultCallback<TripParams>?,
        onNegativeButtonClick: ResultCallback<TripParams>?,
        closeButtonOnClick: ResultCallback<TripParams>?,
        animBtnOnClick: ResultCallback<TripParams>?,
        onOutsideCancelClick: ResultCallback<TripParams>?
    ): Any? {
        // With no data or a typeId of 0, no dialog is built and the caller gets null.
        if (data == null || typeId == 0) {
            return null
        }
        // If the top activity is not a FragmentActivity, this is null, and the null is still
        // passed on to WalletSurveyDialog.
        val activity = UiUtils.getTopActivity() as? FragmentActivity
        var dialog: Any? = activity
        // The callbacks below capture these locals and change them, so they carry state from one
        // user action to the next within this dialog.
        var mBtn: View? = null
        var inputStr: String? = null
        var itemCheckedID: Int? = null
        var itemCheckedPosition: Int? = null
        var itemCheckedInfo: CommonSurveyDialogData.Question? = null
        dialog = WalletSurveyDialog.getSurveyDialog(
            typeId,
            activity,
            data,
            onSurveyOptionClick = { targetQuestion, position ->
                itemCheckedID = targetQuestion?.qid ?: -1
                itemCheckedPosition = position ?: -1
                itemCheckedInfo = targetQuestion
                onSurveyItemChecked?.onResult(TripParams(pageNo = itemCheckedID, vehicleType = itemCheckedPosition))
                val enable = if (targetQuestion?.isSelected == true) {
                    true
                } else {
                    !inputStr.isNullOrEmpty()
                }
                mBtn?.isEnabled = enable
            },
            onBtnEnableStateChanged = {
                mBtn = it
            },

            onReasonEditTextChange = { it ->
                inputStr = it ?: ""
                val enable = if (it.isNullOrBlank()) {
                    itemCheckedInfo?.isSelected == true
                } else {
                    true
                }
                mBtn?.isEnabled = enable
            }, onReasonViewClick = {
                onInputClick?.onResult(TripParams(pageNo = itemCheckedID, vehicleType = itemCheckedPosition))
            },
            onClose = { dis, view ->
                closeButtonOnClick?.onResult(TripParams(pageNo = itemCheckedID, vehicleType = itemCheckedPosition))
            },
            onFirstClick = { dis, view, posItem ->
                positiveButtonOnClick?.onResult(TripParams(pageNo = itemCheckedID, title = inputStr, vehicleType = itemCheckedPosition))
            },
            onAnimFirstClick = { popInt, popStr ->
                animBtnOnClick?.onResult(TripParams(title = popStr, tripType = popInt))
            })
        return dialog
    }

    override fun getSurveyInfo(type: String?, callback: ResultCallback<CommonSurveyDialogData>?) {
        val activity = UiUtils.getTopActivity() as? FragmentActivity
        // Does nothing if no FragmentActivity is on top or type is null; in that case callback is
        // never called.
        activity?.run {
            type?.let {
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = BindCardSurveyDialogProviderGetSurveyInfoClosure(callback, this@BindCardSurveyDialogProvider, it)
                )
            }
        }

    }


    override fun reportSurvey(info: CommonSurveyDialogData, type: String) {
        val activity = UiUtils.getTopActivity() as? FragmentActivity
        activity?.run {
            // Tied to the activity's lifecycle, so the report is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                WalletNet.withContext(
                    this,
                    BindCardSurveyDialogProviderReportSurveyClosure1x1(this@BindCardSurveyDialogProvider, info, type)
                )
            }
        }
    }

    override fun show(dialog: Any?, context: Activity) {
        WalletSurveyDialog.showSurveyDialog(dialog, context)
    }

}
