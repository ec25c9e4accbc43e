/*
 * Handles closing the second-level dialog. It reports the selections at both levels with pageSize
 * 2, taking them from the shared holders. Its second argument is passed on as orderStatus.
 */
package com.didi.payment.commonsdk.surveydialog

import app.config.remote.ResultCallback
import java.util.concurrent.atomic.AtomicReference
import app.model.TripParams

internal class CashierSurveyDialogProviderGetSurveyDialogL2dialogClosure6x2(
    val closeButtonOnClick: ResultCallback<TripParams>?,
    val l1ItemCheckedID: AtomicReference<Int?>,
    val l1ItemCheckedPosition: AtomicReference<Int?>,
    val l2ItemCheckedID: AtomicReference<Int?>,
    val l2ItemCheckedPosition: AtomicReference<Int?>,
) : Function2<Int, Int, Unit> {
    /**
     * The first argument is ignored. If nothing was picked at the second level, qid and payType
     * are sent as whatever the holders contain, possibly null.
     */
    override fun invoke(p1: Int, p2: Int) {
        closeButtonOnClick?.onResult(
            TripParams(
                pageNo = l1ItemCheckedID.get(),
                orderStatus = p2, vehicleType = l1ItemCheckedPosition.get(),
                qid = l2ItemCheckedID.get(), payType = l2ItemCheckedPosition.get(), pageSize = 2
            )
        )
    }

}
