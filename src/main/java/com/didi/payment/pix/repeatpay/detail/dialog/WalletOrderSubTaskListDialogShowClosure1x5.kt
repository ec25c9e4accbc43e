/*
 * Click handler for list items. It ignores null items, records a "list" tracking event, then
 * forwards the task and its position to itemClick.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import androidx.collection.ArrayMap
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.SubOrderTask

internal class WalletOrderSubTaskListDialogShowClosure1x5(
    private val itemClick: (data: SubOrderTask, position: Int) -> Unit,
) : (SubOrderTask?, Int) -> Unit {
    override fun invoke(data: SubOrderTask?, pos: Int) {
        // For a null item, neither the trace nor the callback fires.
        if (data == null) return
        val map = ArrayMap<String, Any>()
        map["button"] = "list"
        WalletPixOmegaUtil.trace(OMEGA, map)
        itemClick.invoke(data, pos)
    }

    private companion object {
        const val OMEGA = "fin_pix_transfer_repeat_transfer_all_process_popup_ck"
    }
}
