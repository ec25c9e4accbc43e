/*
 * Shows a nullable list of OrderMainTask as rows in a RecyclerView and reports taps back through
 * the listener with the clicked view, position and task. Holders cache each row's views, and each
 * bind rewrites or clears every field because recycled holders keep the last row's content. Status
 * text and icon tint come from getStatusColor, and isRecycleOrder picks one of two layouts: a
 * recurring order with a progress fraction and end date, or a single order with only its amount
 * label.
 */
package com.didi.payment.pix.repeatpay.manage

import com.didi.payment.pix.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.pix.net.response.OrderMainTask
import com.didi.payment.pix.widget.TransferProgressView
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible

/**
 * @description: 任务列表适配器
 */
class PixMainOrderTaskListAdapter(private var manageInfoList: List<OrderMainTask>?, private val listener: (View, Int, OrderMainTask) -> Unit) :
    RecyclerView.Adapter<PixManageRepeatListViewHolder>() {

    /**
     * Passing attachToRoot false leaves it to the RecyclerView to add the row to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PixManageRepeatListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.pix_view_manager_repeat_order_list_item, parent, false)
        return PixManageRepeatListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PixManageRepeatListViewHolder, position: Int) {
        // A null list counts as size 0, so any position returns early and leaves the holder as it
        // was.
        if (position < 0 || position >= (manageInfoList?.size ?: 0))
            return
        manageInfoList?.getOrNull(position)?.let { task ->
            holder.itemView.click {
                listener.invoke(it, position, task)
            }
            holder.tvTitle.text = task.title

            // Label and icon are cleared before binding, so a row with no statusInfo or no icon
            // does not show what the holder held before.
            holder.tvProgressStatus.text = null
            holder.ivProgressIcon.setImageDrawable(null)
            holder.ivProgressIcon.clearColorFilter()
            task.statusInfo?.let {
                holder.tvProgressStatus.text = it.label
                holder.tvProgressStatus.setTextColor(getStatusColor(it.status))

                if (!it.icon.isNullOrEmpty()) {
                    GlideUtils.with2load2into(holder.itemView.context, it.icon, holder.ivProgressIcon)
                    // The icon gets the same status tint as the label.
                    holder.ivProgressIcon.setColorFilter(getStatusColor(it.status))
                }
            }

            if (task.isRecycleOrder) {
                // For example, finishedTotalSum 3 and totalSum 10 give the label "3/10", and a
                // null status falls back to the default color.
                holder.transferProgressView.setData("${task.finishedTotalSum}/${task.totalSum}", null, task.totalSum, task.finishedTotalSum, getStatusColor(task.statusInfo?.status))
                holder.tvEndTitle.text = task.lastDateLabel
                // Both branches set the end views, visible here and gone below, since a holder may
                // move between recurring and single orders.
                holder.tvEndTitle.visible()
                holder.vEndPoint.visible()
                holder.vSeparateLine.visible()
                holder.ivSubIcon.setImageResource(R.drawable.pix_manager_repeat_subicon)
            } else {
                holder.transferProgressView.setData(task.amountLabel)
                holder.tvEndTitle.gone()
                holder.vEndPoint.gone()
                holder.vSeparateLine.gone()
                holder.ivSubIcon.setImageResource(R.drawable.pix_single_order_play_icon)
            }

            holder.tvSubTitle.text = task.subTitle
            holder.tvStartTitle.text = task.firstDateLabel
        }
    }

    /**
     * A null list shows an empty list, not a crash.
     */
    override fun getItemCount(): Int = manageInfoList?.size ?: 0
}
