/*
 * Supplies survey dialogs to the survey framework as a routed service. getSurveyInfo fetches
 * question data over the network and hands it to a callback. getSurveyDialog builds a WalletDialog
 * from that data and turns each user action into a TripParams callback. show displays a dialog and
 * bumps a persisted display counter. That counter and the apollo switch gate both fetching and
 * building, but with different logic, and passing a dialog to show is what advances the count both
 * gates read.
 */
package com.didi.payment.commonsdk.surveydialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.remote.ResultCallback
import com.didi.drouter.annotation.Service
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.net.WalletNet
import com.didi.payment.base.utils.PaySharedPreferencesUtil
import com.didi.payment.base.utils.WalletApolloUtil
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.sdk.util.HandlerUtils
import survey.SurveyDialogProvider
import app.model.TripParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Service(alias = "kyc_survey_dialog", function = [SurveyDialogProvider::class])
class KycSurveyDialogProvider : SurveyDialogProvider {

    /**
     * Created on first use, so the model and its context lookup exist only once a survey is
     * actually fetched.
     */
    val netModel by lazy {
        SurveyDialogModel(ApplicationContextProvider.getContext())
    }

    /**
     * Read once when the provider is constructed, so later changes to the remote switch are not
     * seen by this instance.
     */
    private val apollo: Boolean = WalletApolloUtil.getNewSurveyDialog()

    override fun show(surveyDialog: Any?, context: Activity) {
        WalletSurveyDialog.showSurveyDialog(surveyDialog, context)
        // Counted on every show call, with no condition; this is the value compared against 2 in
        // the gates below.
        PaySharedPreferencesUtil.addSurveyDialogCount(ApplicationContextProvider.getContext())
    }

    /**
     * Fetching needs both a count below 2 and apollo on, so with count 1 and apollo false nothing
     * is requested. If the top activity is missing or is not a FragmentActivity, or the response
     * is null or invalid, callback is never called.
     */
    override fun getSurveyInfo(type: String?,callback: ResultCallback<CommonSurveyDialogData>?) {
        //弹窗次数达到2次不弹
        if (PaySharedPreferencesUtil.getSurveyDialogCount(ApplicationContextProvider.getContext()) < 2
            && apollo) {
            UiUtils.getTopActivity()?.let {

                if (it is FragmentActivity) {
                    (it as FragmentActivity).lifecycleScope.launch(Dispatchers.Main) {
                        // Running inside the activity's lifecycleScope means the request is
                        // cancelled along with the activity, and callback then never fires.
                        val response = WalletNet.withContext(this) {
                            netModel.getSurveyQuestion(type)
                        }

                        response?.let { resp ->
                            if (resp.isValid) {
                                callback?.onResult(resp.data)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getSurveyDialog(
        requestType: Int,
        data: CommonSurveyDialogData?,
        onSurveyItemChecked: ResultCallback<TripParams>?,
        onInputClick: ResultCallback<TripParams>?,
        onSecondLevelClick: ResultCallback<TripParams>?,
        positiveButtonOnClick: ResultCallback<TripParams>?,
        onNegativeButtonClick: ResultCallback<TripParams>?,
        closeButtonOnClick: ResultCallback<TripParams>?,
        onThirdButtonClick: ResultCallback<TripParams>?,
        onOutsideCancelClick: ResultCallback<TripParams>?
    ): Any? {

        //弹窗次数达到2次不弹,apollo开关打开时除外
        if (data != null && (PaySharedPreferencesUtil.getSurveyDialogCount(ApplicationContextProvider.getContext()) < 2 || apollo)) {
            // Unlike getSurveyInfo, building passes when either the count is below 2 or apollo is
            // on. Count 2 with apollo true still builds, and so does count 1 with apollo false;
            // activity is null when the top activity is not a FragmentActivity.
            val activity = UiUtils.getTopActivity() as? FragmentActivity

            // The holder lets the option-click lambda, created before the dialog exists, reach the
            // dialog after assignment so it can dismiss it.
            val other = Ref.ObjectRef<Any>()
            // Each option click reports the pick with firstFeedback 1, then either toasts or opens
            // a second-level dialog. In both cases it posts dismissal of this first dialog through
            // HandlerUtils, so it closes after the click handling returns.
            other.element = WalletSurveyDialog.getSurveyDialog(
                4,
                activity,
                data,
                onSurveyOptionClick = { question, textLength ->
                    onSurveyItemChecked?.onResult(TripParams(qid = question?.qid ?: -1, firstFeedback = 1))

                    if (!question?.toast.isNullOrEmpty()) {

                        // question is non-null here because isNullOrEmpty returned false.
                        WalletToast.toastSuccess(activity, question!!.toast)
                    } else { //如果当前问题不需要显示toast提示,直接弹二级弹窗
                        // Built from holdPopup. Its close reports firstFeedback 2, whereas closing
                        // the first-level dialog reports 1, so the caller can tell the two levels
                        // apart.
                        var sectondDialog = WalletSurveyDialog.getSurveyDialog(
                            question?.holdPopup?.type,
                            activity,
                            question?.holdPopup,
                            dismissFlag = question?.qid ?: -1,
                            onClose = { qid, question_type ->
                                closeButtonOnClick?.onResult(TripParams(qid = qid, question_type = question_type, firstFeedback = 2))
                            },
                            onFirstClick = { qid, questionType, text ->
                                positiveButtonOnClick?.onResult(TripParams(qid = qid, question_type = questionType, text = text))
                            },
                            onSecondClick = { qid, questionType ->
                                onNegativeButtonClick?.onResult(TripParams(qid = qid, question_type = questionType))
                            }
                        )

                        // onSecondLevelClick reports the second-level dialog as shown only when a
                        // WalletDialog was actually created and shown.
                        if (sectondDialog is WalletDialog) {
                            sectondDialog.show()
                            //通知二级弹窗已展示
                            onSecondLevelClick?.onResult(TripParams(qid = question?.qid ?: -1, question_type = question?.holdPopup?.type ?: -1))
                        }
                    }

                    HandlerUtils.post {
                        (other.element as? WalletDialog)?.dismiss()
                    }
                },
                onClose = { qid, question_type ->
                    closeButtonOnClick?.onResult(TripParams(qid = qid, question_type = question_type, firstFeedback = 1))
                }
            )

            // Any other object from WalletSurveyDialog, including null, falls through to return
            // null.
            if (other.element is WalletDialog) {
                return other.element as WalletDialog
            }
        }

        return null
    }

    override fun reportSurvey(info: CommonSurveyDialogData, type: String) {

    }
}
