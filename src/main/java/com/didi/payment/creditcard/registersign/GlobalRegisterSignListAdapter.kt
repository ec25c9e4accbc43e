/*
 * Renders one flat list holding a title header and channel rows, and picks each row's kind from
 * the item's own viewType field. Channel rows keep the item they last bound and pass clicks to the
 * listener given to the constructor. Title rows show only the item's name. A viewType other than 1
 * or 2 gets an empty TextView that is never bound. setData replaces the whole list and redraws
 * everything.
 */
package com.didi.payment.creditcard.registersign

import com.didi.payment.creditcard.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.creditcard.registersign.model.RegisterSignListResp

class GlobalRegisterSignListAdapter(val onItemClickListener: IItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The adapter owns this list; setData copies elements into it, so later changes to the
     * caller's list are not shown until setData is called again.
     */
    private var dataLst =  java.util.ArrayList<RegisterSignListResp.ItemData>()

    override fun getItemViewType(position: Int): Int {
        // A position past the end counts as a title; positions inside the list use the viewType
        // the item carries.
        return if (position >= dataLst.size) {
            ITEM_TYPE_TITLE
        }  else {
            dataLst[position].viewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding depends on the holder's class, so InnerNullVH rows receive no data.
        val data = dataLst[position]
        when (holder) {
            is InnerTitleItemVH -> {
                holder.bindData(data)
            }
            is InnerChannelItemVH -> {
                holder.bindData(data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            ITEM_TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.global_item_register_channel_title, parent, false)
                return InnerTitleItemVH(view)
            }
            ITEM_TYPE_CHANNEL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.global_item_register_channel, parent, false)
                return InnerChannelItemVH(view)
            }
            else -> {
                // Unknown view types become a blank placeholder instead of throwing.
                return InnerNullVH(TextView(parent.context))
            }
        }
    }


    /**
     * Passing null clears the list; in every case a full refresh follows.
     */
    fun setData(list: ArrayList<RegisterSignListResp.ItemData>?) {
        dataLst.clear()
        if (list != null) {
            dataLst.addAll(list)
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return dataLst.size
    }

    /**
     * Declared inner so it can reach the adapter's onItemClickListener.
     */
    inner class InnerChannelItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Updated on each bind, so a recycled holder reports the item it shows now; while it is
         * still null, clicks are ignored.
         */
        var itemData : RegisterSignListResp.ItemData? = null
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)

        init {
            // The listener is attached once per holder in init, not on every bind.
            itemView.setOnClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    itemData?.let {
                        onItemClickListener.onItemClick(it)
                    }
                }
            })
        }

        fun bindData(itemData: RegisterSignListResp.ItemData) {
            this.itemData = itemData
            NViewUtils.setImage(ivIcon, itemData.iconUrl)
            NViewUtils.setText(tvTitle, itemData.name)
            NViewUtils.setText(tvSubTitle, itemData.desc)
        }
    }

    /**
     * Declared as a nested class, not inner, because it needs nothing from the adapter.
     */
    private class InnerTitleItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_list_title)
        
        fun bindData(itemData: RegisterSignListResp.ItemData) {
            NViewUtils.setText(tvTitle, itemData.name)
        }
    }

    private class InnerNullVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface IItemClickListener {
        fun onItemClick(itemData: RegisterSignListResp.ItemData)
    }

    companion object {
        /**
         * Public because the view model tags its header item with it; the channel type is private,
         * so channel items must already carry 2 in the response.
         */
        const val ITEM_TYPE_TITLE = 1
        private const val ITEM_TYPE_CHANNEL = 2
    }
}
