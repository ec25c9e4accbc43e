/*
 * RecyclerView adapter that renders each SignItemModel as an icon, a title and a row of discount
 * tag labels, and reports taps to the listener given at construction. Each holder keeps the item
 * it last bound, so the single click listener set in init reports whichever item the holder
 * currently shows.
 */
package com.didi.payment.creditcard.global.card.signlist

import com.didi.payment.creditcard.R
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.creditcard.global.card.signlist.model.SignItemModel
import com.didi.payment.creditcard.global.card.view.LabelView
import com.didi.gsui.orderflow.tripendv2.widget.FlowLayout

class GlobalSignListAdapter(val onItemClickListener: ItemViewHolder.OnItemClickListener) :
    RecyclerView.Adapter<GlobalSignListAdapter.ItemViewHolder>() {
    private var dataLst: ArrayList<SignItemModel> = ArrayList()

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list do not
     * appear until setData runs again; passing null clears the list.
     */
    fun setData(items: java.util.ArrayList<SignItemModel>?) {
        dataLst.clear()
        items?.let { dataLst.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context: Context = parent.context
        val listItem = R.layout.fin_cc_global_rv_item_sign_channel
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return ItemViewHolder(inflater.inflate(listItem, parent, false), onItemClickListener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData(dataLst[position])
    }

    override fun getItemCount(): Int {
        return dataLst.size
    }

    class ItemViewHolder(itemView: View, val listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val flowLayout: FlowLayout = itemView.findViewById(R.id.fl_desc)

        private var itemData: SignItemModel? = null

        init {
            // The listener is registered once per holder and reads the item at click time, so a
            // recycled holder reports its current item, and a tap before any bind is ignored.
            itemView.setOnClickListener {
                this.itemData?.let { listener.onItemClick(it) }
            }
        }

        fun bindData(itemData: SignItemModel) {
            this.itemData = itemData
            NViewUtils.setImage(ivIcon, itemData.iconUrl)
            NViewUtils.setText(tvTitle, itemData.title)
            updateFlowLayoutImpl(flowLayout, itemData)
        }

        private fun updateFlowLayoutImpl(flItem: FlowLayout?, model: SignItemModel) {
            flItem?.let {
                // Holders are recycled, so old labels are removed first; otherwise tags from
                // earlier items would pile up.
                flItem.removeAllViews()
                val curTags = model.discountTags
                if (curTags.isNullOrEmpty()) {
                    flItem.visibility = View.GONE
                    return
                }
                flItem.visibility = View.VISIBLE
                for (tag in curTags) {
                    // For example, tags ["A", "", "B"] give two labels, while a list holding only
                    // empty strings leaves the layout visible but empty.
                    if (!TextUtils.isEmpty(tag)) {
                        val tagView = LabelView(flItem.context)
                        tagView.text = tag
                        flItem.addView(tagView)
                    }
                }
            }
        }

        /**
         * Declared as a fun interface so that callers such as the sign-list activity can pass a
         * lambda.
         */
        fun interface OnItemClickListener {
            fun onItemClick(itemData: SignItemModel)
        }
    }
}
