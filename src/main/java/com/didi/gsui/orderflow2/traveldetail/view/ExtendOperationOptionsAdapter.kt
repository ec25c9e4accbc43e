/*
 * Shows a list of trip operations as RecyclerView rows, each with a title and an optional
 * subtitle. onCreateViewHolder inflates a row, and onBindViewHolder passes the operation at that
 * position to the holder's bind, which fills the texts and sets the tap handler. The presenter and
 * order detail given to the constructor are shared by every row, so all taps reach the same
 * presenter with the same order id.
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
import com.didiglobal.driver.util.HtmlTextUtils
import com.didiglobal.driver.util.ViewTextUtils

/**
 * des:行程详情页更多的adapter
 */
class ExtendOperationOptionsAdapter(private val context: Context,
                                    private val operations: List<NTripInfoResponse.Operation>?,
                                    val presenter: TravelDetailPresenter? = null,
                                    val orderDetail: NTripInfoResponse.OrderDetail? = null
) : RecyclerView.Adapter<ExtendOperationOptionsAdapter.OptionsViewHolder>() {

    /**
     * A null list gives getItemCount 0, so RecyclerView never binds a row then; the safe call only
     * satisfies the nullable type.
     */
    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        operations?.also {
            holder.bind(it[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row layout's params are applied.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_extend_option_item_view, parent, false)
        return OptionsViewHolder(itemView)
    }

    /**
     * A null operations list counts as empty, so it gives 0 rows rather than throwing.
     */
    override fun getItemCount(): Int = operations?.size ?: 0

    inner class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView? = itemView.findViewById<TextView>(R.id.title)
        private val subTitleView: TextView? = itemView.findViewById<TextView>(R.id.sub_title)

        /**
         * Taps on enabled rows go to the presenter, together with the order id taken from
         * orderDetail, which may be null.
         */
        fun bind(operation: NTripInfoResponse.Operation) {
            titleView?.text = operation.title
            // A blank subtitle sets the view to GONE so the row takes no space for it; otherwise
            // the text is parsed as HTML, with the tcom_star string as the second argument, and
            // shown.
            if (!ViewTextUtils.isBlank(operation.sub_title)) {
                subTitleView?.visibility = View.VISIBLE
                subTitleView?.text = HtmlTextUtils.toSpannedHtml(operation.sub_title, ViewTextUtils.getStringRes(R.string.tcom_star))
            } else {
                subTitleView?.visibility = View.GONE
            }
            // Disabled operations are marked not clickable after the listener is set, since setting
            // it makes the row clickable again.
            itemView.setOnClickListener {
                presenter?.handleOperation(operation, orderDetail?.oid)
            }
            itemView.isClickable = !operation.disabled
        }

    }


}
