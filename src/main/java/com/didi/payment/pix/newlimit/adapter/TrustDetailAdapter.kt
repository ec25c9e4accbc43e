/*
 * Shows a fixed list of AccountInfo entries as title/value rows inflated from
 * item_trust_detail_info, one row per entry. The list is given once to the constructor, is private
 * and is never replaced, so the row count is fixed for the adapter's lifetime.
 */
package com.didi.payment.pix.newlimit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.pix.R
import com.didi.payment.pix.net.response.AccountInfo

class TrustDetailAdapter(context: Context, list: List<AccountInfo>) :
    RecyclerView.Adapter<TrustDetailAdapter.TrustInfoViewHolder>() {
    private var mList = list
    var mContext = context
    override fun onBindViewHolder(holder: TrustInfoViewHolder, position: Int) {
        holder.bindData(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustInfoViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.item_trust_detail_info,
            parent, false
        )
        return TrustInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class TrustInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(R.id.trust_detail_key_tv)
        private val valueView = itemView.findViewById<TextView>(R.id.trust_detail_value_tv)
        /**
         * A null entry sets both texts to null, which clears them instead of leaving the previous
         * row's text on a recycled holder.
         */
        fun bindData(data: AccountInfo?) {
            titleView.text = data?.title
            valueView.text = data?.value
        }
    }
}
