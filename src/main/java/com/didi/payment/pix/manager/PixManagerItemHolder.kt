/*
 * Holds the views of one Pix key row so an adapter can fill them when binding. Each view is looked
 * up by id once, when the holder is created.
 */
package com.didi.payment.pix.manager

import com.didi.payment.pix.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * The view passed in must come from a layout that has every id below, or the lookups fail at
 * construction.
 */
class PixManagerItemHolder(itemContentView: View) :
    RecyclerView.ViewHolder(itemContentView) {
    val tvPixKeyName: TextView = itemView.findViewById(R.id.tvPixKeyName)
    val ivPixKeyIcon: ImageView = itemView.findViewById(R.id.ivPixKeyIcon)
    val tvPixKeyPhone: TextView = itemView.findViewById(R.id.tvPixKeyPhone)
    val ivPixKeyCopy: ImageView = itemView.findViewById(R.id.ivPixKeyCopy)
    val ivPixKeyShare: ImageView = itemView.findViewById(R.id.ivPixKeyShare)
    val tvPixTag: TextView = itemView.findViewById(R.id.tvPixTag)
    val viewKey: View = itemView.findViewById(R.id.viewKey)
    val ivPixKeyRight: View = itemView.findViewById(R.id.ivPixKeyRight)
    val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
}
