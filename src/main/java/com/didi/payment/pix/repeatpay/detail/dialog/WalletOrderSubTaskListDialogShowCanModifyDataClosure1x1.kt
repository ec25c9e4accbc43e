/*
 * Predicate that accepts a sub-order task only when its canModify flag is true; a null flag counts
 * as false.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import com.didi.payment.pix.net.response.SubOrderTask

/** 可编辑子订单的判定谓词。 */
internal object WalletOrderSubTaskListDialogShowCanModifyDataClosure1x1 : (SubOrderTask) -> Boolean {
    override fun invoke(task: SubOrderTask): Boolean = task.canModify ?: false
}
