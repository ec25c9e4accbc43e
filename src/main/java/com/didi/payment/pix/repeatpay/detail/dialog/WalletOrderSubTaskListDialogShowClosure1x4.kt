/*
 * Updates the select-all icon and the selection text from the number of checked modifiable tasks,
 * choosing among none, all and some checked.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import com.didi.payment.pix.R
import com.didi.payment.pix.net.response.SubOrderTask
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.getString

/** 根据已勾选数量刷新全选框与已选文案。 */
internal class WalletOrderSubTaskListDialogShowClosure1x4(
    private val canModifyData: Sequence<SubOrderTask>?,
    private val dialog: WalletOrderSubTaskListDialog,
    private val thisApply: WalletDialog,
) : () -> Unit {
    override fun invoke() {
        // Null data counts as zero checked.
        val checkedCount = canModifyData?.filter { it.checked }?.count() ?: 0
        when {
            // Null or empty data also ends up here, so the text is cleared.
            checkedCount == 0 -> {
                dialog.cbAll.setImageResource(R.drawable.pix_ic_wallet_ui_cb_unckecked)
                dialog.tvSelected.text = ""
            }

            // 全部可编辑项均已勾选
            canModifyData != null && checkedCount == canModifyData.count() -> {
                dialog.cbAll.setImageResource(R.drawable.pix_ic_wallet_ui_cb_ckecked)
                dialog.tvSelected.text = R.string.pix_wallet_multi_transfers_cancel_transfer.getString()
            }

            else -> {
                dialog.cbAll.setImageResource(R.drawable.pix_ic_wallet_ui_cb_indeterminate)
                // This is the partial case. For example, 2 of 5 checked shows the indeterminate
                // icon and the item-count string formatted with 2.
                dialog.tvSelected.text = thisApply.context.getString(R.string.pix_wallet_multi_transfers_cancel_transfer_items, checkedCount)
            }
        }
    }
}
