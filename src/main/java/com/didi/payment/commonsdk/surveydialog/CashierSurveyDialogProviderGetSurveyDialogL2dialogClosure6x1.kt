/*
 * Handles a click on a second-level survey option. It records the option's qid and position, which
 * the matching close and confirm handlers read when given the same holders. It then reports the
 * click with pageSize 2, together with the first-level selection.
 */
package com.didi.payment.commonsdk.surveydialog

import app.config.remote.ResultCallback
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import java.util.concurrent.atomic.AtomicReference
import app.model.TripParams

internal class CashierSurveyDialogProviderGetSurveyDialogL2dialogClosure6x1(
    val l2ItemCheckedID: AtomicReference<Int?>,
    val l2ItemCheckedPosition: AtomicReference<Int?>,
    val onSurveyItemChecked: ResultCallback<TripParams>?,
    val l1ItemCheckedID: AtomicReference<Int?>,
    val l1ItemCheckedPosition: AtomicReference<Int?>,
) : Function2<CommonSurveyDialogData.Question?, Int?, Unit> {
    override fun invoke(p1: CommonSurveyDialogData.Question?, p2: Int?) {
        // Unlike the first level, a missing qid or position is stored as null rather than -1.
        l2ItemCheckedID.set(p1?.qid)
        l2ItemCheckedPosition.set(p2)
        // Example: a first-level pick of qid 7 at position 2, followed by second-level qid 12 at
        // position 0, sends pageNo 7, vehicleType 2, qid 12, payType 0 and pageSize 2.
        onSurveyItemChecked?.onResult(
            TripParams(
                pageNo = l1ItemCheckedID.get(),
                vehicleType = l1ItemCheckedPosition.get(),
                qid = p1?.qid, payType = p2, pageSize = 2
            )
        )
    }

}
