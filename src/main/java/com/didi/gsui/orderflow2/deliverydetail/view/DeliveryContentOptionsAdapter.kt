/*
 * Turns a delivery order's list of operations into a row of buttons. Each item shows the
 * operation's title and is enabled unless the operation is marked disabled. A tap passes that
 * operation, with the order's oid, to the presenter. The list, presenter and order detail are
 * fixed when the adapter is built, so a new adapter is needed to change any of them. A null list
 * gives zero items.
 */
package com.didi.gsui.orderflow2.deliverydetail.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.gsui.orderflow2.deliverydetail.DeliveryDetailPresenter
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse

class DeliveryContentOptionsAdapter(
    private val context: Context,
    private val operations: List<NTripInfoResponse.Operation>?,
    private val presenter: DeliveryDetailPresenter?,
    private val orderDetail: NTripInfoResponse.OrderDetail?
) : RecyclerView.Adapter<DeliveryContentOptionsAdapter.OptionsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.gsui_item_trip_cargo_dropdown,
            parent, false)
        // When there is exactly one item, its width becomes the parent's measured width so it
        // fills the row. With two or more items, the inflated layout width is kept.
        if (itemCount == 1) { // 如果只有一个按钮，让他满屏占满
            val layoutParams =  view.layoutParams
            layoutParams.width = parent.measuredWidth
            view.layoutParams = layoutParams
        }
        return OptionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        // When the list is null, getItemCount returns 0, so RecyclerView should not ask for a
        // position at all.
        operations?.let {
            holder.bind(it[position])
        }
    }

    override fun getItemCount(): Int {
        return operations?.size ?: 0
    }

    inner class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_order_ops_title)

        fun bind(operation: NTripInfoResponse.Operation) {
            titleView?.text = operation.title
            // The enabled state is the inverse of operation.disabled. The click listener is
            // attached in both cases.
            titleView?.isEnabled = !operation.disabled
            titleView?.setOnClickListener {
                onOptionClick(operation, it)
            }
        }

        private fun onOptionClick(operation: NTripInfoResponse.Operation, view: View) {
            // When orderDetail is null, the presenter receives a null oid. When presenter is null,
            // the tap does nothing.
            presenter?.handleOperation(operation, orderDetail?.oid)
        }
    }

    fun getPresenter(): DeliveryDetailPresenter? {
        return this.presenter
    }

    fun getOrderDetail(): NTripInfoResponse.OrderDetail? {
        return this.orderDetail
    }
}
