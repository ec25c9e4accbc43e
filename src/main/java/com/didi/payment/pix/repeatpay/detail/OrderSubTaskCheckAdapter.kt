/*
 * Binds a list of SubOrderTask rows into a RecyclerView in one of two modes. Browse mode shows a
 * forward arrow and reports row taps through the click callback. Check mode shows a checkbox that
 * flips the checked flag of each modifiable task in place and then fires the check callback.
 * setData and setCheckable only store state, so the caller must refresh the list itself. getData
 * returns the same list, carrying the updated flags.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.pix.net.response.SubOrderTask
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet_ui.getColor
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible

class OrderSubTaskCheckAdapter(private val context: Context) : RecyclerView.Adapter<CheckViewHolder>() {
    /**
     * Held by reference, so checkbox toggles change its SubOrderTask items directly and getData
     * exposes those changes.
     */
    private var dataList: List<SubOrderTask>? = null
    private var checkMode = false
    private var onCheckListener: (() -> Unit)? = null
    private var onClickListener: ((SubOrderTask, pos: Int) -> Unit)? = null
    fun getData(): List<SubOrderTask>? {
        return dataList
    }

    fun setData(dataList: List<SubOrderTask>) {
        this.dataList = dataList
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give zero rows.
        return if (dataList.isNullOrEmpty()) 0 else dataList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_check_detail, parent, false)
        return CheckViewHolder(view)
    }

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        if (dataList.isNullOrEmpty() || position < 0) return
        val data: SubOrderTask = dataList!![position]
        holder.tvDate.text = data.dateLabel
        holder.tvAmount.text = data.amountLabel
        holder.tvStatus.text = data.statusInfo?.label
        val statusColor: Int = ColorsUtils.parseColor(data.statusInfo?.color)
        // A result of -1 is skipped, so the status text keeps whatever color the recycled holder
        // last had.
        if (statusColor != -1) holder.tvStatus.setTextColor(statusColor)
        // A null expired flag counts as not expired.
        val expired = data.expired ?: false
        // Both branches set the separator, amount and date colors, so a recycled holder never
        // keeps the other state's colors.
        if (expired) {
            holder.vTopCircle.setBackgroundResource(R.drawable.drawable_detail_circle_grey)
            val color = getColor(R.color.frequency_item_num_color)
            holder.vSeparateLine.setBackgroundColor(color)
            holder.tvAmount.setTextColor(color)
            holder.tvDate.setTextColor(color)
        } else {
            holder.vTopCircle.setBackgroundResource(R.drawable.drawable_detail_circle_blue)
            val separateLineColor = getColor(R.color.cF5F7F9)
            holder.vSeparateLine.setBackgroundColor(separateLineColor)
            val textColor = getColor(R.color.c232836)
            holder.tvAmount.setTextColor(textColor)
            holder.tvDate.setTextColor(textColor)
        }
        // Only the last row hides its separator: with 3 rows, position 2 hides it and positions 0
        // and 1 show it.
        if (position == dataList!!.size - 1) holder.vSeparateLine.gone() else holder.vSeparateLine.visible()
        if (checkMode) {
            holder.ivRight.gone()
            holder.ckBox.visible()
            // A null canModify counts as false. Such rows show a fixed confirm icon and lose any
            // checkbox listener left from an earlier binding.
            val canModify = data.canModify ?: false
            if (canModify) {
                if (data.checked) holder.ckBox.setImageResource(R.drawable.ic_check_card_selected)
                else holder.ckBox.setImageResource(R.drawable.ic_check_unselected)
                // The listener closes over this data object. It swaps the icon before flipping the
                // flag, so the icon matches the new state without a rebind.
                holder.ckBox.setOnClickListener {
                    // check
                    if (data.checked) {
                        holder.ckBox.setImageResource(R.drawable.ic_check_unselected)
                    } else {
                        holder.ckBox.setImageResource(R.drawable.ic_check_card_selected)
                    }
                    data.checked = !data.checked
                    if (onCheckListener != null) {
                        onCheckListener?.invoke()
                    }
                }
            } else {
                holder.ckBox.setImageResource(R.drawable.ic_check_select_confirm)
                holder.ckBox.setOnClickListener(null)
            }
        } else {
            holder.ivRight.visible()
            holder.ckBox.gone()
        }
        // click
        holder.itemView.click {
            // Row taps are ignored in check mode, and only the checkbox reacts.
            if (checkMode) return@click
            // Reports the position captured when this row was bound.
            onClickListener?.invoke(data, position)
        }
    }

    fun setOnCheckListener(onCheckListener: () -> Unit) {
        this.onCheckListener = onCheckListener
    }

    fun setOnClickListener(onClickListener: (SubOrderTask, Int) -> Unit) {
        this.onClickListener = onClickListener
    }

    /**
     * Affects only rows bound after the call, so rows already on screen keep their mode until they
     * are rebound.
     */
    fun setCheckable(checkMode: Boolean) {
        this.checkMode = checkMode
    }
}
