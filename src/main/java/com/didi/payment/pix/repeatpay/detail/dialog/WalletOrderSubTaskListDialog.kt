/*
 * Shows a bottom sheet listing a repeat transfer order's sub-tasks, with a progress header and an
 * edit mode for picking tasks in bulk. The dialog is built once at construction from a view
 * factory that also binds the lateinit view fields. show() then fills the progress view, creates a
 * fresh adapter, wires every click handler and finally resets visibility. A lazy sequence of
 * editable tasks is shared by the select-all, change-amount, cancel and right-button handlers.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.pix.R
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.OrderSubTaskDetail
import com.didi.payment.pix.net.response.SubOrderTask
import com.didi.payment.pix.repeatpay.detail.OrderSubTaskCheckAdapter
import com.didi.payment.pix.repeatpay.manage.getStatusColor
import com.didi.payment.pix.utils.click
import com.didi.payment.pix.widget.TransferProgressView
import com.didi.payment.wallet_ui.getActivityContext
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible
import com.didi.payment.wallet_ui.dialog.WalletDialog

class WalletOrderSubTaskListDialog(val context: Context) {

    private lateinit var ivClose: ImageView
    internal lateinit var tvRight: TextView
    private lateinit var tpTransferProgress: TransferProgressView
    internal lateinit var cbAll: ImageView
    internal lateinit var tvSelectAll: TextView
    private lateinit var rvData: RecyclerView
    private lateinit var llBottomMenu: LinearLayout
    internal lateinit var tvEdit: TextView
    internal lateinit var tvChangeAmount: TextView
    internal lateinit var tvCancelTransfer: TextView
    internal lateinit var tvSelected: TextView
    private lateinit var vDivider: View

    internal lateinit var adapter: OrderSubTaskCheckAdapter

    /**
     * Null when getActivityContext() yields no activity; show() and dismissDialog() then do
     * nothing. A view factory is passed, not a view, so the lateinit fields are assigned only once
     * WalletDialog invokes it, and show() relies on that having happened.
     */
    val dialog: WalletDialog? =
        context.getActivityContext()?.let {
            WalletDialog.configCustomView(
                it,
                initView(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM,
                positionBottom = true,
                hideTitle = true,
                style = 2131887140
            )
        }

    fun show(
        orderSubTaskDetail: OrderSubTaskDetail?,
        isEditMode: Boolean = false,
        itemClick: ((SubOrderTask, Int) -> Unit),
        changeAmountClick: ((List<String>, Int) -> Unit),
        cancelTransferClick: (List<String>, Int) -> Unit
    ) {
        dialog?.apply {
            // Returns before rebinding anything, so a second call while visible keeps the first
            // call's data and callbacks.
            if (isShowing) {
                return
            }
            ivClose.click {
                dismissDialog()
            }

            // progress
            tpTransferProgress.setData(
                orderSubTaskDetail?.statusInfo?.label,
                "${orderSubTaskDetail?.finishedSum}/${orderSubTaskDetail?.totalSum}",
                orderSubTaskDetail?.totalSum,
                orderSubTaskDetail?.finishedSum,
                getStatusColor(orderSubTaskDetail?.statusInfo?.status)
            )

            // list
            adapter = OrderSubTaskCheckAdapter(context)
            orderSubTaskDetail?.subOrderTaskList?.let {
                adapter.setData(it)
            }
            rvData.adapter = adapter
            // tasks that may still be edited
            val canModifyList = adapter.getData()?.asSequence()
                ?.filter(WalletOrderSubTaskListDialogShowCanModifyDataClosure1x1)
            // canModifyList is a lazy Sequence. getData() was read once, but the filter reruns on
            // every count, forEach or filter, so each handler sees the tasks' current checked
            // state rather than a snapshot.
            adapter.setOnCheckListener(
                WalletOrderSubTaskListDialogShowClosure1x4(canModifyList, this@WalletOrderSubTaskListDialog, this)
            )
            adapter.setOnClickListener(WalletOrderSubTaskListDialogShowClosure1x5(itemClick))
            tvRight.click(WalletOrderSubTaskListDialogShowClosure1x6(canModifyList, this@WalletOrderSubTaskListDialog))
            // Only an empty editable list turns the button into Done. If getData() returned null,
            // null == 0 is false and the Edit branch is taken. In Done mode the divider is hidden
            // and the button just closes the dialog.
            if (canModifyList?.count() == 0) {
                tvEdit.text = getString(R.string.pix_repeat_done)
                gone(vDivider)

                // omega
                tvEdit.click {
                    dismissDialog()
                    val map = ArrayMap<String, String>()
                    map["button"] = "done"
                    WalletPixOmegaUtil.trace(
                        "fin_pix_transfer_repeat_transfer_all_process_popup_ck",
                        map
                    )
                }
            } else {
                tvEdit.text = getString(R.string.pix_repeat_edit)
                // Enters edit mode: reveals the selection controls, hides itself, starts the
                // select-all icon unchecked and redraws every row as checkable.
                tvEdit.click {
                    visible(tvRight)
                    visible(cbAll)
                    visible(tvSelectAll)
                    gone(tvEdit)
                    visible(tvChangeAmount)
                    visible(tvCancelTransfer)
                    visible(tvSelected)
                    cbAll.setImageResource(R.drawable.global_icon_circular_empty_unchecked)
                    adapter.setCheckable(true)
                    adapter.notifyDataSetChanged()

                    // omega
                    val map = ArrayMap<String, String>()
                    map["button"] = "edit"
                    WalletPixOmegaUtil.trace(
                        "fin_pix_transfer_repeat_transfer_all_process_popup_ck",
                        map
                    )
                }
            }
            tvChangeAmount.click(WalletOrderSubTaskListDialogShowClosure1x9(canModifyList, changeAmountClick))
            cbAll.click {
                // Compares checked editable tasks with all editable ones. With 3 editable and 3
                // checked, it clears all three and blanks the label; with 2 of 3 checked, it
                // checks all three. If canModifyList is null, 0 == null is false, so only the icon
                // and label change.
                if (canModifyList?.filter { it.checked == true }?.count() ?: 0 ==
                    canModifyList?.count()
                ) {
                    cbAll.setImageResource(R.drawable.global_icon_circular_empty_unchecked)
                    tvSelected.text = ""
                    canModifyList?.forEach { it.checked = false }
                } else {
                    cbAll.setImageResource(R.drawable.global_icon_circular_empty_checked)
                    tvSelected.text = getString(R.string.pix_repeat_checked_all)
                    canModifyList?.forEach {
                        it.checked = true
                    }
                }
                // Needed because the checked flags were changed on the task objects directly, not
                // through the adapter.
                adapter.notifyDataSetChanged()

                // omega
                val map = ArrayMap<String, String>()
                map["button"] = "select_all"
                WalletPixOmegaUtil.trace(
                    "fin_pix_transfer_repeat_transfer_all_process_popup_ck",
                    map
                )
            }
            tvCancelTransfer.click(WalletOrderSubTaskListDialogShowClosure1x11(canModifyList, cancelTransferClick))

            // init
            visible(tvEdit)
            // Resets to view mode on every show; this must precede the performClick below or it
            // would undo edit mode.
            gone(tvChangeAmount)
            gone(tvCancelTransfer)
            gone(tvSelectAll)
            gone(cbAll)
            gone(tvRight)
            tvSelected.text = ""
            if (isEditMode) {
                // Reuses the Edit handler so isEditMode opens straight into selection; in Done
                // mode the same click runs the Done handler.
                tvEdit.performClick()
            }

            // ColorDrawable(0) is fully transparent; with zero dim and FLAG_DIM_BEHIND cleared,
            // nothing behind the sheet is darkened.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setDimAmount(0f)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            show()

            // omega
            WalletPixOmegaUtil.trace("fin_pix_transfer_repeat_transfer_all_process_popup_sw")
        }
    }

    /**
     * Inflates with the constructor's context, ignoring the lambda's argument, and assigns every
     * lateinit view field as a side effect.
     */
    private fun initView(): (Context) -> View = {
        LayoutInflater.from(context).inflate(
            R.layout.pix_layout_order_process_items_dialog, null
        ).apply {
            ivClose = findViewById(R.id.iv_close)
            tvRight = findViewById(R.id.tv_right)
            tpTransferProgress = findViewById(R.id.tpTransferProgress)
            cbAll = findViewById(R.id.cb_all)
            tvSelectAll = findViewById(R.id.tv_select_all)
            rvData = findViewById(R.id.rv_data)
            llBottomMenu = findViewById(R.id.ll_bottom_menu)
            tvEdit = findViewById(R.id.tv_edit)
            tvChangeAmount = findViewById(R.id.tv_change_amount)
            tvCancelTransfer = findViewById(R.id.tv_cancel_transfer)
            tvSelected = findViewById(R.id.tv_selected)
            vDivider = findViewById(R.id.v_divider)
        }
    }

    /**
     * Does nothing when no dialog could be created.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }
}
