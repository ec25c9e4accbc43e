/*
 * Handles the positive button of the second-level dialog. It reports both levels of selection with
 * pageSize 2. The second argument becomes orderStatus and the text argument becomes title.
 */
package com.didi.payment.commonsdk.surveydialog

import app.config.remote.ResultCallback
import java.util.concurrent.atomic.AtomicReference
import app.model.TripParams

internal class CashierSurveyDialogProviderGetSurveyDialogL2dialogClosure6x3(
    val positiveButtonOnClick: ResultCallback<TripParams>?,
    val l1ItemCheckedID: AtomicReference<Int?>,
    val l1ItemCheckedPosition: AtomicReference<Int?>,
    val l2ItemCheckedID: AtomicReference<Int?>,
    val l2ItemCheckedPosition: AtomicReference<Int?>,
) : Function3<Int, Int, String?, Unit> {
    /**
     * The first argument is unused, and a null p3 is forwarded as a null title. qid and payType
     * come from the second-level holders, so they reflect the last option clicked.
     */
    override fun invoke(p1: Int, p2: Int, p3: String?) {
        positiveButtonOnClick?.onResult(
            TripParams(
                pageNo = l1ItemCheckedID.get(),
                orderStatus = p2, title = p3, vehicleType = l1ItemCheckedPosition.get(),
                qid = l2ItemCheckedID.get(), payType = l2ItemCheckedPosition.get(),
                pageSize = 2
            )
        )
    }

}
