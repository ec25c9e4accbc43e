/*
 * Predicate that keeps only sub-tasks whose checked flag is set, for selected-list filtering.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import com.didi.payment.pix.net.response.SubOrderTask

internal object WalletOrderSubTaskListDialogShowSelectedListClosure1x11x1 : (SubOrderTask) -> Boolean {
    override fun invoke(it: SubOrderTask): Boolean = it.checked
}
