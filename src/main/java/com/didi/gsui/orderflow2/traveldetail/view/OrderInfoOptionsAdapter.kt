/*
 * Adapts a list of trip operations into rows of tappable titles. Each row shows its operation's
 * title, is disabled when the operation says so, and on tap passes the operation and the order's
 * oid to the presenter.
 */
package com.didi.gsui.orderflow2.traveldetail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.gsui.orderflow2.traveldetail.TravelDetailPresenter
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse

class OrderInfoOptionsAdapter(
    private val context: Context,
    private val operations: List<NTripInfoResponse.Operation>?,
    val presenter: TravelDetailPresenter?,
    val orderDetail: NTripInfoResponse.OrderDetail?
) : RecyclerView.Adapter<OrderInfoOptionsAdapter.OptionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val view = LayoutInflater.from(context).inflate(2131494542, parent, false)
        // With exactly one operation, the row's width is set to the parent's measured width.
        if (itemCount == 1) {
            view.layoutParams =
                view.layoutParams.apply { width = parent.measuredWidth }
        }
        return OptionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        // Nothing is bound for a null list; getItemCount reports 0 then, so no rows are requested.
        operations?.run { holder.bind(operations[position]) }
    }

    override fun getItemCount(): Int {
        return operations?.size ?: 0
    }

    inner class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var titleView: TextView? = null

        init {
            titleView = itemView.findViewById(R.id.tv_title)
        }

        fun bind(operation: NTripInfoResponse.Operation) {
            titleView?.text = operation.title
            // Android does not perform clicks on disabled views, so a disabled title never reaches
            // the handler below.
            titleView?.isEnabled = !operation.disabled
            titleView?.setOnClickListener {
                presenter?.handleOperation(operation, orderDetail?.oid)
            }
        }

    }

}
