/*
 * Handles choosing subtasks for an amount change: stores the selection and its count on the
 * activity, sets password type 1 and opens the amount dialog.
 */
package com.didi.payment.pix.repeatpay.detail

/**
 * 修改金额，选择回调
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure3x1x2(private val activity: PixMainOrderTaskDetailActivity) :
    Function2<List<String>, Int, Unit> {

    override fun invoke(selectedOrderList: List<String>, canModifyCount: Int) {
        activity.selectedIds = selectedOrderList
        activity.canModifyCount = canModifyCount

        activity.pwdType = 1

        // 输入金额后进行限额校验
        activity.walletChangeAmountDialog.show { amountStr ->
            activity.pixTransferVM.getLimitCheck(amountStr, requestFlag = false)
        }
    }
}
