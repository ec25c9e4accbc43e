/*
 * Survey item click handler. It first updates the button enablement with the item's isSelected
 * flag, then passes the item and position on to the caller's listener.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import java.util.concurrent.atomic.AtomicReference

internal class WalletSurveyDialogCompanionGetSurveyDialogContentClosure7x1x1(
    private val btnEnableChanged: AtomicReference<((Boolean?) -> Unit)?>,
    private val onSurveyItemClick: ((item: CommonSurveyDialogData.Question?, adapterPosition: Int?) -> Unit)?
) : ((CommonSurveyDialogData.Question?, Int?) -> Unit) {

    override fun invoke(item: CommonSurveyDialogData.Question?, adapterPosition: Int?) {
        // The callback is read at click time, so it may be set after this object is built. While
        // it is empty, this step is skipped.
        btnEnableChanged.get()?.invoke(item?.isSelected)
        onSurveyItemClick?.invoke(item, adapterPosition)
    }
}
