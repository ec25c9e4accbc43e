/*
 * Handles an edited amount: keeps the raw string on the activity, then asks the activity's view
 * model to modify the selected subtasks of the main order.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil

/**
 * 金额修改回调
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure10x1x1(private val activity: PixMainOrderTaskDetailActivity) :
    Function1<String, Unit> {

    override fun invoke(amountStr: String) {
        activity.amount = amountStr
        // The request gets the amount converted to an integer and widened to Long, with an empty
        // final argument.
        activity.vm.subTaskModify(
            activity.mainOrderId,
            activity.selectedIds,
            WalletElvishUtil.strToInt(amountStr).toLong(),
            ""
        )
    }
}
