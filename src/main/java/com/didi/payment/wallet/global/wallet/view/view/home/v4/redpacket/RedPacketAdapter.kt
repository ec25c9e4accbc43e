/*
 * Shows a list of red-packet rewards in a RecyclerView, with one RedPacketHolder row per entry,
 * inflated from bf_red_packet_item_rc_layout. Each bind fills the icon, amount, limit text, expiry
 * text and an optional count badge. Row taps go to the supplied OnRecyclerItemClickListener with
 * the row's position.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.redpacket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.model.resp.WalletPopUpWindowResp

class RedPacketAdapter(
    var mContext: Context,
    private val mData: List<WalletPopUpWindowResp.RedPacketList>,
    private val mItemListener: OnRecyclerItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder, which only creates
        // RedPacketHolder.
        val viewHolder = holder as RedPacketHolder
        val data = mData[position]
        // The value view is cleared first, so with a null amountText a recycled holder does not
        // show the previous row's amount.
        viewHolder.mValue.text = null
        data.amountText?.bindTextView(viewHolder.mValue, PayEvleDex.DefaultSpannable())
        viewHolder.mTitleView.text = data.limitText
        GlideUtils.with2load2into(mContext, data.pic, viewHolder.mIconView)
        // The count badge container is hidden for a null or empty count and shown otherwise. It is
        // set on every bind, so a reused row never keeps the other state.
        if (data.count.isNullOrEmpty()) {
            viewHolder.mFlCount.visibility = View.GONE
        } else {
            viewHolder.mCount.text = data.count
            viewHolder.mFlCount.visibility = View.VISIBLE
        }
        viewHolder.mDate.text = data.expireText
        // The position passed to the listener is the one captured at this bind.
        viewHolder.itemView.click {
            mItemListener.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RedPacketHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.bf_red_packet_item_rc_layout, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Looks up the row's views once at creation, so binding only sets their content.
     */
    class RedPacketHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mIconView: ImageView = itemView.findViewById(R.id.im_red_packet)
        var mTitleView: TextView = itemView.findViewById(R.id.tv_name)
        var mDate: TextView = itemView.findViewById(R.id.tv_date)
        var mValue: TextView = itemView.findViewById(R.id.tv_value)
        var mCount: TextView = itemView.findViewById(R.id.tv_count)
        var mFlCount: FrameLayout = itemView.findViewById(R.id.fl_count)
    }

    /**
     * Receives the tapped view and its row position.
     */
    interface OnRecyclerItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
