/*
 * Binds each PixTrustInfo to a row showing its key and forwards delete-icon taps to the supplied
 * block with the row position. A message view is shown only for status 2. The adapter reads
 * infoList directly, so the owner mutates that list and calls notifyDataSetChanged, and a null
 * list shows no rows.
 */
package com.didi.payment.pix.setting

import com.didi.payment.pix.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.pix.utils.click

class PixTrustListAdapter(
    var infoList: List<PixTrustInfo>?,
    val block: (View, Int) -> Unit
) : RecyclerView.Adapter<PixTrustViewHolder>() {


    override fun onBindViewHolder(holder: PixTrustViewHolder, position: Int) {
        // A position past the end returns without binding, leaving the row's previous content.
        if ((infoList?.size ?: 0) <= position) return
        val info = infoList?.get(position)
        holder.mTvTitle.text = info?.key
        holder.mIvDel.click {
            block(holder.mIvDel, position)
        }

        holder.mTvMsg.visibility = if (info?.status == 2) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PixTrustViewHolder {
        return PixTrustViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pix_trust_list, parent, false))
    }

    override fun getItemCount(): Int = infoList?.size ?: 0
}
