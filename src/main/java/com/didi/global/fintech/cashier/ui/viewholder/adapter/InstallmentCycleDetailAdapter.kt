/*
 * Lists the installment periods of one installment plan and reports taps together with plan-level
 * data. updateData copies the plan's details into list and keeps its periodType and text.
 * onBindViewHolder passes those two values and the tapped detail to onItemClick. ViewHolder.bind
 * styles each row by its selected state and shows the struck-through original fee only when there
 * is one.
 */
package com.didi.global.fintech.cashier.ui.viewholder.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.ui.viewholder.item.PaymentCycleInstallmentVo

class InstallmentCycleDetailAdapter(
    private val onItemClick: ((String, String, PaymentCycleInstallmentVo.InstallmentPlanVo.InstallmentDetail) -> Unit)?
) : RecyclerView.Adapter<InstallmentCycleDetailAdapter.ViewHolder>() {
    /**
     * These keep the last non-null values: a plan whose periodType or text is null leaves the
     * previous value in place.
     */
    var periodType: String = ""
    var salesMsg: String = ""
    var list: MutableList<PaymentCycleInstallmentVo.InstallmentPlanVo.InstallmentDetail> =
        mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: PaymentCycleInstallmentVo.InstallmentPlanVo?) {
        // toList takes a new copy, so later changes to the plan's own list don't change the rows
        // shown. A null plan or null details gives null here.
        val temp = data?.installmentDetails?.toList()
        data?.periodType?.let {
            this.periodType = it
        }
        data?.text?.let {
            this.salesMsg = it
        }
        list.clear()
        // Null or empty details still clear every row and notify. The early return avoids calling
        // addAll with null.
        if (temp.isNullOrEmpty()) {
            notifyDataSetChanged()
            return
        }
        list.addAll(temp)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.f_layout_new_payment_cycle_installment_period_item, parent, false)
        return ViewHolder(
            inflater
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val periodDetail = list[position]
        // A new handler is attached on each bind. The lambda reads the adapter's periodType and
        // salesMsg when the row is tapped, but keeps the detail from bind time. If updateData
        // later changes periodType without rebinding this row, a tap reports the new periodType
        // with the old detail.
        holder.itemView.click {
            onItemClick?.invoke(periodType, salesMsg, periodDetail)
        }
        holder.bind(periodDetail)
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The row views are looked up once per holder and reused each time the holder is rebound.
         */
        private val outerLayout: FrameLayout =
            itemView.findViewById(R.id.layout_cl_installment_base_info)

        private val titleTV: TextView =
            itemView.findViewById(R.id.f_tv_cl_installment_plan_detail)
        private val subTitleTV: TextView =
            itemView.findViewById(R.id.f_tv_cl_installment_plan_fee_title)
        private val descTV: TextView =
            itemView.findViewById(R.id.f_tv_cl_installment_discounted_fee_info)
        private val descOriginalTV: TextView =
            itemView.findViewById(R.id.f_tv_cl_installment_original_fee_info)

        fun bind(data: PaymentCycleInstallmentVo.InstallmentPlanVo.InstallmentDetail) {

            // Both branches set a background because holders are recycled; otherwise a row could
            // keep the selected drawable of an earlier row.
            if (data.isSelected()) {
                outerLayout.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.f_shape_new_payment_cycle_installment_period_item_selected
                )
            } else {
                outerLayout.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.f_shape_new_payment_cycle_installment_period_item
                )
            }

            titleTV.text = data.installmentPlanDetail
            subTitleTV.text = data.installmentPlanFeeTitle
            descTV.text = data.discountedFeeInfo
            descOriginalTV.text = data.originalFeeInfo
            // TextUtils.isEmpty treats null as empty, so a missing original fee hides the view
            // with GONE and it takes no space. Visibility is set in both branches because holders
            // are recycled.
            if (!TextUtils.isEmpty(data.originalFeeInfo)) {
                descOriginalTV.visibility = View.VISIBLE
                // The original fee is shown struck through next to the discounted one
                descOriginalTV.paintFlags =
                    descOriginalTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                descOriginalTV.visibility = View.GONE
            }
        }
    }
}
