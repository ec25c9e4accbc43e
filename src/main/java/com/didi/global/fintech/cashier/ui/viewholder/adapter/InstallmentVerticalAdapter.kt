/*
 * Shows installment plans as vertical rows. Each row has a title, a total amount in parentheses,
 * labels and a divider. updateData fills the list, and onBindViewHolder passes the position to the
 * holder so it can compare it with the adapter's item count. The selected row gets a framed
 * background and no divider, and the last row also has no divider. Tapping a row passes its plan
 * to the optional click callback.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.model.net.response.Payment
import com.didi.global.fintech.cashier.ui.viewholder.item.InstallmentVo
import com.didi.global.fintech.cashier.ui.viewholder.item.PaymentLabel
import com.didi.global.fintech.cashier.ui.widget.LabelsView

class InstallmentVerticalAdapter(
    private val onItemClick: ((InstallmentVo.PlansVo) -> Unit)?
) : RecyclerView.Adapter<InstallmentVerticalAdapter.VerticalViewHolder>() {

    /**
     * The list is public and mutable, so direct edits are not followed by any notify call.
     */
    var list: MutableList<InstallmentVo.PlansVo> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<InstallmentVo.PlansVo>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: VerticalViewHolder, position: Int) {
        val vo = list[position]
        holder.itemView.click {
            onItemClick?.invoke(vo)
        }
        // The position is passed so that bind can tell whether this is the last row.
        holder.bind(vo, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalViewHolder {
        return VerticalViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_installment_vertical_layout, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    /**
     * The holder is declared inner so that bind can read the enclosing adapter's itemCount.
     */
    inner class VerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleTV: TextView = itemView.findViewById(R.id.cashier_item_row_text)

        private val subTitleTV: TextView = itemView.findViewById(R.id.cashier_item_row_items)

        private val descTV: TextView = itemView.findViewById(R.id.cashier_item_amount_text)

        private val outerLayout: FrameLayout = itemView.findViewById(R.id.cashier_item_outer_layout)

        private val dividerView: View = itemView.findViewById(R.id.cashier_item_divider_line)

        private val labelsView: LabelsView = itemView.findViewById(R.id.cashier_item_labels_view)

        @SuppressLint("SetTextI18n")
        fun bind(data: InstallmentVo.PlansVo, position: Int) {
            if (data.isSelected) {
                outerLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.btn_bg_out_ripple10)
                dividerView.visibility = View.GONE
            } else {
                outerLayout.setBackgroundColor(Color.TRANSPARENT)
                // With three items, position 2 equals itemCount - 1, so the divider under the last
                // row is hidden.
                dividerView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }

            // A non-empty display text wins. Otherwise the title is built from the plan's fields,
            // so number 3 and eachAmount "10.00" give "3 x 10.00".
            if (!TextUtils.isEmpty(data.display)) {
                titleTV.text = data.display
            } else {
                titleTV.text = "${data.number} x ${data.eachAmount}"
            }

            if (!TextUtils.isEmpty(data.totalAmount)) {
                // The subtitle is hidden for exactly one installment. Any other number, including
                // null, shows the total, for example "(30.00)".
                if (data.number != null && data.number == 1) {
                    subTitleTV.visibility = View.GONE
                } else {
                    subTitleTV.visibility = View.VISIBLE
                    subTitleTV.text = "(${data.totalAmount})"
                }
            } else {
                subTitleTV.visibility = View.GONE
            }

            // A lone tag string is wrapped into tagList and written back onto the plan object.
            // Later binds then see a non-empty tagList and skip this step.
            if (data.tagList.isNullOrEmpty() && !TextUtils.isEmpty(data.tag)) {
                data.tagList = listOf(Payment.TagV2(message = data.tag))
            }

            if (!data.tagList.isNullOrEmpty()) {
                labelsView.visibility = View.VISIBLE
                data.tagList?.let {
                    // Each TagV2 becomes a PaymentLabel that carries only its message. The lambda
                    // supplies the text for each label, using an empty string when the label or
                    // its message is null.
                    labelsView.setLabels(it.map { innerIt ->
                        PaymentLabel(message = innerIt.message)
                    }) { _, _, label ->
                        label?.message ?: ""
                    }
                }
            } else {
                labelsView.visibility = View.GONE
            }
        }
    }
}
