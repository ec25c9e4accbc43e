/*
 * Shows recent payee entries in a RecyclerView, three cells across the screen, and passes the
 * tapped entry and its position to the listener. setData only stores the list reference and calls
 * no notify method, so the view is not redrawn by that call alone.
 */
package com.didi.payment.pix.contacts.fragment.adapter

import com.didi.payment.pix.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.widget.click
import com.didi.payment.pix.net.response.RecentPixPayeeResp
import com.didi.payment.wallet_ui.dp2pxInt

class RecentPayeeAdapter(
    private val context: Context,
    private val listener: (RecentPixPayeeResp.Entry, Int) -> Unit
) : RecyclerView.Adapter<RecentPayeeViewHolder>() {

    private var dataList: MutableList<RecentPixPayeeResp.Entry>? = null

    override fun getItemCount(): Int {
        return if (dataList.isNullOrEmpty()) {
            0
        } else {
            dataList?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: RecentPayeeViewHolder, position: Int) {
        // Copying the mutable property into a local lets the null check smart-cast it for the
        // lines below.
        val dataList = dataList
        if (dataList.isNullOrEmpty() || position < 0) {
            return
        }

        // Three items fit across the screen width
        val w = context.resources.displayMetrics.widthPixels
        // For example, a 1080 px wide screen at density 3 gives (1080 - 72) / 3 = 336 px per cell.
        val itemW = (w - dp2pxInt(24f)) / 3
        holder.itemView.layoutParams = RecyclerView.LayoutParams(itemW, RecyclerView.LayoutParams.WRAP_CONTENT)

        val entry = dataList[position]
        holder.bindData(entry)
        holder.itemView.click {
            // The position passed is the one captured when this cell was bound.
            listener(entry, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentPayeeViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_item_recent_payee_item, parent, false
        )
        return RecentPayeeViewHolder(view)
    }

    fun setData(dataList: MutableList<RecentPixPayeeResp.Entry>) {
        this.dataList = dataList
    }

}
