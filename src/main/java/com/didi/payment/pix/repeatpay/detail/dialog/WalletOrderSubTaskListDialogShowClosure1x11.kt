/*
 * Handles the cancel-transfer click. It collects the order IDs of the tasks that
 * WalletOrderSubTaskListDialogShowSelectedListClosure1x11x1 accepts and passes them, with the
 * total modifiable count, to cancelTransferClick. It then records a click-tracking event that
 * carries the selection size.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import androidx.collection.ArrayMap
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.SubOrderTask

internal class WalletOrderSubTaskListDialogShowClosure1x11(
    private val canModifyData: Sequence<SubOrderTask>?,
    private val cancelTransferClick: (List<String>, itemSize: Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Tasks with a null orderId are dropped, so order_num can be lower than the number of
        // accepted tasks.
        val selectedOrderIds = canModifyData
            ?.filter(WalletOrderSubTaskListDialogShowSelectedListClosure1x11x1)
            ?.mapNotNull { it.orderId }
            ?.toList()
        // If data is null or no IDs remain, neither the callback nor the trace runs.
        if (selectedOrderIds.isNullOrEmpty()) return
        // count() walks the whole sequence again. For example, 5 tasks with 2 selected give (ids,
        // 5).
        cancelTransferClick.invoke(selectedOrderIds, canModifyData?.count() ?: 0)
        val map = ArrayMap<String, Any>()
        map["button"] = "cancel_the_transfer"
        map["order_num"] = selectedOrderIds.size
        WalletPixOmegaUtil.trace(OMEGA, map)
    }

    private companion object {
        const val OMEGA = "fin_pix_transfer_repeat_transfer_all_process_popup_ck"
    }
}
