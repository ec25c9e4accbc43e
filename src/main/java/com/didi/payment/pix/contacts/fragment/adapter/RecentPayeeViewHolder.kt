package com.didi.payment.pix.contacts.fragment.adapter

import com.didi.payment.pix.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.pix.net.response.RecentPixPayeeResp
import com.didi.payment.wallet_ui.visible

class RecentPayeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvNameAcronym: TextView = itemView.findViewById(R.id.tv_name_acronym)
    private val ivHeader: ImageView = itemView.findViewById(R.id.iv_header) //circle image
    private val tvName: TextView = itemView.findViewById(R.id.tv_name)
    private val tvPspName: TextView = itemView.findViewById(R.id.tv_psp_name)

    fun bindData(entry: RecentPixPayeeResp.Entry?) {
        //Without an icon URL the name acronym is shown instead of the image
        if (entry?.icon.isNullOrEmpty()) {
            // Each branch hides the other view, so a recycled holder shows only one.
            ivHeader.visibility = View.GONE
            tvNameAcronym.visible()
            tvNameAcronym.text = entry?.nameAcronym
        } else {
            tvNameAcronym.visibility = View.GONE
            ivHeader.visible()
            GlideUtils.loadCircleImage(itemView.context, entry?.icon, ivHeader)
        }

        // A null entry leaves these fields blank rather than failing.
        tvName.text = entry?.showName
        tvPspName.text = entry?.pspName
    }
}
