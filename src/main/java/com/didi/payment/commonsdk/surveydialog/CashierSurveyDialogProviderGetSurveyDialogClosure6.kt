/*
 * Handles a press of the positive button on a level-1 survey dialog. It first reports the dialog
 * type, the current selection and the entered text to positiveButtonOnClick with clickType 1. If
 * the checked question has a holdPopup and no text was entered, it builds a level-2 dialog from
 * that holdPopup and shows it. The level-1 selection lives in the shared AtomicReferences passed
 * in and is only read here, while the level-2 selection gets fresh references; both sets go to the
 * level-2 callback classes.
 */
package com.didi.payment.commonsdk.surveydialog

import androidx.fragment.app.FragmentActivity
import app.config.remote.ResultCallback
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog
import java.util.concurrent.atomic.AtomicReference
import app.model.TripParams

internal class CashierSurveyDialogProviderGetSurveyDialogClosure6(
    private val positiveButtonOnClick: ResultCallback<TripParams>?,
    private val itemCheckedId: AtomicReference<Int?>,
    private val itemCheckedPosition: AtomicReference<Int?>,
    private val inputStr: AtomicReference<String?>,
    private val itemCheckedInfo: AtomicReference<CommonSurveyDialogData.Question?>,
    private val activity: FragmentActivity?,
    private val onSurveyItemChecked: ResultCallback<TripParams>?,
    private val closeButtonOnClick: ResultCallback<TripParams>?,
    private val onInputClick: ResultCallback<TripParams>?,
    private val onLevel2DialogShow: ResultCallback<TripParams>?
) : (Int, Int, String?) -> Unit {
    override fun invoke(anim: Int, option: Int, input: String?) {
        positiveButtonOnClick?.onResult(
            TripParams(
                dialogType = option,
                itemCheckedId = this.itemCheckedId.get(),
                input = this.inputStr.get(),
                itemCheckedPosition = this.itemCheckedPosition.get(),
                clickType = 1,
                hasHoldPopup = itemCheckedInfo.get()?.holdPopup != null
            )
        )
        // 如果设置了holdPopup字段且没有输入内容，唤起下一个弹窗：二级弹窗
        itemCheckedInfo.get()?.holdPopup?.also {
            // Null and empty text both count as no input and open the level-2 dialog; any typed
            // character, even a space, stops it.
            if (this.inputStr.get().isNullOrEmpty()) {
                // These locals shadow the level-1 fields, so from here on this.itemCheckedId and
                // this.itemCheckedPosition mean the level-1 selection and the bare names mean the
                // level-2 one.
                val itemCheckedId = AtomicReference<Int?>()
                val itemCheckedPosition = AtomicReference<Int?>()
                // dismissFlag is the level-1 checked id, or -1 if none is set. The reason-view
                // handler reports clickType 2 to onInputClick with the level-1 ids and no input.
                val level2Dialog = WalletSurveyDialog.getSurveyDialog(
                    type = itemCheckedInfo.get()?.holdPopup?.type,
                    context = activity,
                    data = itemCheckedInfo.get()?.holdPopup,
                    dismissFlag = this.itemCheckedId.get() ?: -1,
                    onSurveyOptionClick = CashierSurveyDialogProviderGetSurveyDialogL2dialogClosure6x1(
                        l2ItemCheckedID = itemCheckedId,
                        l2ItemCheckedPosition = itemCheckedPosition,
                        onSurveyItemChecked = onSurveyItemChecked,
                        l1ItemCheckedID = this.itemCheckedId,
                        l1ItemCheckedPosition = this.itemCheckedPosition
                    ),
                    onClose = CashierSurveyDialogProviderGetSurveyDialogL2dialogClosure6x2(
                        closeButtonOnClick = closeButtonOnClick,
                        l1ItemCheckedID = this.itemCheckedId,
                        l1ItemCheckedPosition = this.itemCheckedPosition,
                        l2ItemCheckedID = itemCheckedId,
                        l2ItemCheckedPosition = itemCheckedPosition
                    ),
                    onFirstClick = CashierSurveyDialogProviderGetSurveyDialogL2dialogClosure6x3(
                        positiveButtonOnClick = positiveButtonOnClick,
                        l1ItemCheckedID = this.itemCheckedId,
                        l1ItemCheckedPosition = this.itemCheckedPosition,
                        l2ItemCheckedID = itemCheckedId,
                        l2ItemCheckedPosition = itemCheckedPosition
                    ),
                    onReasonViewClickAt = { dialogType: Int ->
                        onInputClick?.onResult(
                            TripParams(
                                dialogType = dialogType,
                                itemCheckedId = this.itemCheckedId.get(),
                                itemCheckedPosition = this.itemCheckedPosition.get(),
                                clickType = 2
                            )
                        )
                    }
                )
                // A null dialog means nothing is shown or reported; otherwise onLevel2DialogShow
                // fires only after the dialog is shown, with the holdPopup type and the level-1
                // selection.
                level2Dialog?.also { dialog ->
                    WalletSurveyDialog.showSurveyDialog(dialog, activity)
                    onLevel2DialogShow?.onResult(
                        TripParams(
                            dialogType = itemCheckedInfo.get()?.holdPopup?.type,
                            itemCheckedId = this.itemCheckedId.get(),
                            itemCheckedPosition = this.itemCheckedPosition.get()
                        )
                    )
                }
            }
        }
    }
}
