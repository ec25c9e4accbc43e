/*
 * Holds a month row's title TextView, found once when the holder is created.
 */
package com.didi.payment.utilities.v2.home

import com.didi.payment.utilities.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

}
