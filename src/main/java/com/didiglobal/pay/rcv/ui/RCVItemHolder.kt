/*
 * Caches a row's root layout and title view at creation so every bind reuses them; the row layout
 * must contain both ids to fill these non-null fields.
 */
package com.didiglobal.pay.rcv.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.pay.rcv.R

class RCVItemHolder(itemContentView: View) : RecyclerView.ViewHolder(itemContentView) {
    val itemLayout: ConstraintLayout =
        itemView.findViewById(R.id.rcv_atodomain_item_root)
    val titleView: TextView = itemView.findViewById(R.id.rcv_atodomain_item_title)
}
