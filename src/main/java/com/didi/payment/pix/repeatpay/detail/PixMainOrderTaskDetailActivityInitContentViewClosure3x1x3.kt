/*
 * Handles choosing subtasks to cancel: stores the selection and its count, sets password type 2
 * and shows a two-button confirmation dialog.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.R
import com.didi.payment.wallet_ui.getString

/**
 * 取消子任务，选择回调
 *
 */
internal class PixMainOrderTaskDetailActivityInitContentViewClosure3x1x3(private val activity: PixMainOrderTaskDetailActivity) :
    Function2<List<String>, Int, Unit> {

    override fun invoke(selectedOrderList: List<String>, canModifyCount: Int) {
        activity.selectedIds = selectedOrderList
        activity.canModifyCount = canModifyCount

        // The cancel flow sets type 2, while the amount-change handler sets 1.
        activity.pwdType = 2

        activity.walletDoubleCheckDialog.show(
            titleStr = getString(R.string.PWT_XT9W),
            contentStr = getString(R.string.PWT_ScxM),
            secondClick = {
                // 取消操作
                activity.vm.subTaskCancel(
                    activity.mainOrderId,
                    activity.selectedIds,
                    ""
                )
            }
        )
    }
}
