/*
 * Handles the change-amount click. It gathers the order IDs of checked modifiable tasks, passes
 * them with the total modifiable count to changeAmountClick, then logs a "change_amount" event
 * with the selection size.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import androidx.collection.ArrayMap
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.SubOrderTask

internal class WalletOrderSubTaskListDialogShowClosure1x9(
    private val canModifyData: Sequence<SubOrderTask>?,
    private val changeAmountClick: (List<String>, itemSize: Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Checked tasks without an orderId are skipped, so the list can be shorter than the
        // checked count.
        val selectedOrderIds = canModifyData
            ?.filter { it.checked }
            ?.mapNotNull { it.orderId }
            ?.toList()
        // If data is null or no checked ID remains, it returns with no callback and no trace.
        if (selectedOrderIds.isNullOrEmpty()) return
        changeAmountClick.invoke(selectedOrderIds, canModifyData?.count() ?: 0)
        val map = ArrayMap<String, Any>()
        map["button"] = "change_amount"
        map["order_num"] = selectedOrderIds.size
        WalletPixOmegaUtil.trace(OMEGA, map)
    }

    private companion object {
        const val OMEGA = "fin_pix_transfer_repeat_transfer_all_process_popup_ck"
    }
}
