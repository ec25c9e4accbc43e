/*
 * Lists key items from a migrate-out response, each with an icon loaded from its URL plus type,
 * value and description texts, and hands taps to the listener passed in. setData copies the items
 * into the adapter's own list and redraws every row. Each ViewHolder registers its click handler
 * once, in init, and at tap time reads the position that bindData stored and the item at that
 * index of dataList.
 */
package com.didi.payment.pix.manager.migrate

import com.didi.payment.pix.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.pix.net.response.PixMigrateOutListResp

class MigrateListAdapter(private val itemListener: IItemClickListener) : RecyclerView.Adapter<MigrateListAdapter.ViewHolder>() {

    interface IItemClickListener {
        fun onItemClick(position: Int, item: PixMigrateOutListResp.KeyItem)
    }

    /**
     * Owned copy: setData clears it and copies the given items, so later changes to the caller's
     * list do not reach the adapter.
     */
    private var dataList: ArrayList<PixMigrateOutListResp.KeyItem> = arrayListOf()

    fun setData(dataSet: ArrayList<PixMigrateOutListResp.KeyItem>) {
        dataList.clear()
        dataList.addAll(dataSet)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.wallet_pix_migrate_key_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Inner so its click handler can read the outer dataList and itemListener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Starts at 0 and is rewritten on each bind, so a recycled holder reports the row it
         * currently shows.
         */
        var _position = 0
        private val ivLeftIcon: ImageView =itemView.findViewById(R.id.txt_favorite)
        private val tvKeyName: TextView = itemView.findViewById(R.id.tv_key_name)
        private val tvKeyValue: TextView = itemView.findViewById(R.id.tv_key_value)
        private val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)

        init {
            itemView.click {
                // The item is fetched when tapped, so after setData and a rebind it reflects the
                // new data at that index.
                itemListener.onItemClick(_position, dataList[_position])
            }
        }

        fun bindData(item: PixMigrateOutListResp.KeyItem, position: Int) {
            _position = position
            GlideUtils.with2load2into(itemView.context, item.imgUrl, ivLeftIcon)
            NViewUtils.setText(tvKeyName, item.typeDesc)
            NViewUtils.setText(tvKeyValue, item.value)
            NViewUtils.setText(tvDesc, item.desc)
        }
    }

}
