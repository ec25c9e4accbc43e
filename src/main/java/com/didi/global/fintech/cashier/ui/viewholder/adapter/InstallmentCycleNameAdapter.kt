/*
 * Shows installment plans as grid cells that carry a period name and an optional tag above it.
 * updateData fills the list and works out whether any plan has tag text. onBindViewHolder passes
 * that one flag to every row, so each title gets the same top margin and the titles line up
 * whether or not their own row has a tag. A tapped cell hands its plan to the click callback, and
 * a null callback makes taps do nothing.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.ui.kts.getColor
import com.didi.global.fintech.cashier.ui.viewholder.item.PaymentCycleInstallmentVo
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

class InstallmentCycleNameAdapter(
    private val onItemClick: ((PaymentCycleInstallmentVo.InstallmentPlanVo) -> Unit)?
) : RecyclerView.Adapter<InstallmentCycleNameAdapter.ViewHolder>() {

    /**
     * The list is public and mutable, so changes made to it directly skip both the notify call and
     * the tagEnabled update that updateData performs.
     */
    var list: MutableList<PaymentCycleInstallmentVo.InstallmentPlanVo> = mutableListOf()

    // True when at least one plan carries a top tag text
    private var tagEnabled: Boolean = false

    /**
     * The list is cleared first and notifyDataSetChanged runs for every input, so a null or empty
     * update removes the rows shown. tagEnabled keeps its old value in that case.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<PaymentCycleInstallmentVo.InstallmentPlanVo>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
            // For example, plans whose texts are null and "Hot" give true, because one non-empty
            // text is enough.
            tagEnabled = this.list.any { !it.text.isNullOrEmpty() }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = list[position]
        // The listener is set again on every bind because holders are recycled, so each click
        // captures the plan at the current position.
        holder.itemView.click {
            onItemClick?.invoke(vo)
        }
        holder.bind(vo, tagEnabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_grid_installment_day, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleTV: TextView = itemView.findViewById(R.id.tv_inDay)

        private val tvTopTag: TextView = itemView.findViewById(R.id.tv_top_tag)

        /**
         * Every visual property is set on each bind, because a recycled holder still carries the
         * styling of the row it showed before.
         */
        fun bind(data: PaymentCycleInstallmentVo.InstallmentPlanVo, tagEnabled: Boolean) {
            if (data.isSelected()) {
                titleTV.background = ContextCompat.getDrawable(itemView.context, R.drawable.btn_bg_primary)
                titleTV.setTextColor(itemView.context.getColor("#FFFFFF"))
            } else {
                titleTV.background = ContextCompat.getDrawable(itemView.context, R.drawable.item_grid_bg)
                titleTV.setTextColor(itemView.context.getColor("#000000"))
            }
            titleTV.text = data.periodTypeNote
            (titleTV.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The 20 is a raw pixel value set on topMargin. Untagged rows also get it whenever
                // any row has a tag.
                it.topMargin = if (tagEnabled) 20 else 0
                // Assigning the params back is what makes the changed margin take effect in
                // layout.
                titleTV.layoutParams = it
            }

            visibilityOrGone(tvTopTag, !data.text.isNullOrEmpty())
            tvTopTag.text = data.text
            // When textColor is null the tag keeps whatever color the holder last had.
            data.textColor?.let { textColor -> tvTopTag.setTextColor(itemView.context.getColor(textColor)) }

            val bgColors = data.bgColors
            // The tag is tinted only when bgColors is non-null and non-empty and the tag
            // background is a GradientDrawable. One entry gives a single color. Two or more give a
            // gradient from the first two entries only, so for three entries the third is ignored.
            // The same fallback string is passed for each color.
            if (bgColors != null) {
                val drawable =
                    (tvTopTag.background as? GradientDrawable)
                if (drawable != null && bgColors.isNotEmpty()) {
                    if (bgColors.size == 1) {
                        AssitHookUtil.setColor(drawable, itemView.context.getColor(bgColors[0], "#3FC790"))
                    } else {
                        drawable.colors = intArrayOf(
                            itemView.context.getColor(bgColors[0], "#3FC790"),
                            itemView.context.getColor(bgColors[1], "#3FC790")
                        )
                    }
                }
            }

        }

    }
}
