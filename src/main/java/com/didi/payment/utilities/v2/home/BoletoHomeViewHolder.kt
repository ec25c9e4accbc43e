/*
 * Looks up the boleto row's views once at construction so the adapter can fill them on each bind;
 * tvPay and llNext are the two areas it shows or hides by mode.
 */
package com.didi.payment.utilities.v2.home

import com.didi.payment.utilities.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BoletoHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
    val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    val tvPay: TextView = itemView.findViewById(R.id.tvPay)
    val llNext: LinearLayout = itemView.findViewById(R.id.llNext)
    val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
}
