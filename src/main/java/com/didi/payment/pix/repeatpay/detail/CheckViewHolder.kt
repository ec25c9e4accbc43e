/*
 * Caches the views of one list row so the adapter can bind them without looking them up again. All
 * seven lookups run when the holder is built, so an inflated layout that lacks any of these ids
 * makes construction throw.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvDate: TextView = itemView.findViewById(R.id.tv_date)
    val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
    val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
    val ckBox: ImageView = itemView.findViewById(R.id.ck_box)
    val ivRight: ImageView = itemView.findViewById(R.id.iv_forward)
    val vTopCircle: View = itemView.findViewById(R.id.v_top_circle)
    val vSeparateLine: View = itemView.findViewById(R.id.v_separate_line)//分割线
}
