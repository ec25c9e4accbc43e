/*
 * Unchecks every modifiable task, hides the edit-mode controls, shows the edit button again and
 * records a "discard" tracking event.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import androidx.collection.ArrayMap
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.SubOrderTask
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible

/** 放弃编辑：清空勾选并恢复为非编辑状态。 */
internal class WalletOrderSubTaskListDialogShowClosure1x6(
    private val canModifyData: Sequence<SubOrderTask>?,
    private val dialog: WalletOrderSubTaskListDialog,
) : () -> Unit {
    override fun invoke() {
        // Checks are cleared before the adapter refresh so that rows redraw unchecked.
        canModifyData?.forEach { it.checked = false }
        dialog.tvRight.gone()
        dialog.tvSelectAll.gone()
        dialog.cbAll.gone()
        dialog.tvChangeAmount.gone()
        dialog.tvCancelTransfer.gone()
        // The selection text is hidden here, not cleared.
        dialog.tvSelected.gone()
        dialog.tvEdit.visible()
        // Leaves checkbox mode, then rebinds every row so that both changes appear.
        dialog.adapter.setCheckable(false)
        dialog.adapter.notifyDataSetChanged()
        val map = ArrayMap<String, Any>()
        map["button"] = "discard"
        WalletPixOmegaUtil.trace(OMEGA, map)
    }

    private companion object {
        const val OMEGA = "fin_pix_transfer_repeat_transfer_all_process_popup_ck"
    }
}
