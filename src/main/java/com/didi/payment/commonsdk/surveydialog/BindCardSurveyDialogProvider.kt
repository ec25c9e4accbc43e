package com.didi.payment.commonsdk.surveydialog

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import survey.SurveyDialogService
import app.model.TripParams

import callback.Callback

import com.didi.drouter.annotation.Service
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.net.WalletNet
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog
import com.didi.payment.wallet_ui.UiUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.p0_2

@Service(alias = "bind_card_survey_dialog",function = [SurveyDialogService::class])
class BindCardSurveyDialogProvider : SurveyDialogService {
    val netModel: SurveyDialogModel by lazy(BindCardSurveyDialogProviderNetModelClosure2)

    override fun getSurveyDialog(
        typeId: Int,
        data: CommonSurveyDialogData?,
        onSurveyItemChecked: Callback<TripParams>?,
        onInputClick: Callback<TripParams>?,
        callback3: Callback<TripParams>?,
        positiveButtonOnClick: Callback<TripParams>?,
        callback5: Callback<TripParams>?,
        closeButtonOnClick: Callback<TripParams>?,
        animBtnOnClick: Callback<TripParams>?,
        callback12: Callback<TripParams>?
    ): Any? {
        // A null data or a typeId of 0 yields no dialog, so callers must handle a null return.
        if (data == null || typeId == 0) {
            return null
        }
        // Only a FragmentActivity on top is used; otherwise activity is null and is still passed
        // to WalletSurveyDialog.
        val activity = UiUtils.getTopActivity() as? FragmentActivity
        var dialog: Any? = activity
        var mBtn: View? = null
        var inputStr: String? = null
        // These locals are captured by the listeners below and hold the latest selection and input
        // between callbacks.
        var itemCheckedID: Int? = null
        var itemCheckedPosition: Int? = null
        var itemCheckedInfo: CommonSurveyDialogData.Question? = null
        dialog = WalletSurveyDialog.getSurveyDialog(
            typeId,
            activity,
            data,
            callItem = { targetQuestion, position ->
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
            btnResultListener = {
                mBtn = it
            },

            etResultListener = { it ->
                inputStr = it ?: ""
                val enable = if (it.isNullOrBlank()) {
                    itemCheckedInfo?.isSelected == true
                } else {
                    true
                }
                mBtn?.isEnabled = enable
            }, etFocusChangeListener = {
                onInputClick?.onResult(TripParams(pageNo = itemCheckedID, vehicleType = itemCheckedPosition))
            },
            dialogClose = { dis, view ->
                closeButtonOnClick?.onResult(TripParams(pageNo = itemCheckedID, vehicleType = itemCheckedPosition))
            },
            positiveClick = { dis, view, posItem ->
                positiveButtonOnClick?.onResult(TripParams(pageNo = itemCheckedID, title = inputStr, vehicleType = itemCheckedPosition))
            },
            animBtnOnClick = { popInt, popStr ->
                animBtnOnClick?.onResult(TripParams(title = popStr, tripType = popInt))
            })
        return dialog
    }

    override fun getSurveyInfo(type: String?, callback: Callback<CommonSurveyDialogData>?) {
        val activity = UiUtils.getTopActivity() as? FragmentActivity
        activity?.run {
            // Nothing is requested when there is no FragmentActivity on top or type is null;
            // callback is then never called.
            type?.let {
                lifecycleScope.launch(
                    p0_2.c(),
                    block = BindCardSurveyDialogProviderGetSurveyInfoClosure(callback, this@BindCardSurveyDialogProvider, it)
                )
            }
        }

    }


    override fun reportSurvey(info: CommonSurveyDialogData, type: String) {
        val activity = UiUtils.getTopActivity() as? FragmentActivity
        activity?.run {
            // The report runs in the top activity's lifecycleScope and is skipped when no
            // FragmentActivity is on top.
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
