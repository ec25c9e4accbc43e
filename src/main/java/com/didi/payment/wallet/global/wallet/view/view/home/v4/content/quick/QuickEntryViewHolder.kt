/*
 * Caches the four child views of v4_quick_entry_item_layout that QuickEntryAdapter fills in, so
 * each bind skips repeated findViewById lookups.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.quick

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.wallet.R

internal class QuickEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The divider shown before every cell except the first.
     */
    val mVVerticalLine: View = itemView.findViewById(R.id.view_vertical_line)
    val mIvQuickIcon: ImageView = itemView.findViewById(R.id.iv_quick_entry_icon)
    val mTvQuickTitle: TextView = itemView.findViewById(R.id.tv_quick_title)
    val mTvQuickSubtitle: TextView = itemView.findViewById(R.id.tv_quick_subtitle)
}
