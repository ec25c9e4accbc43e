/*
 * Holds the icon and title views of one transfer row, looked up once at creation so
 * PixHomeTransferItemAdapter can bind them directly.
 */
package com.didi.payment.pix.home.new_

import com.didi.payment.pix.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PixHomeTransferItemHolder(itemContentView: View) : RecyclerView.ViewHolder(itemContentView) {
    val ivPixTransferItem: ImageView = itemContentView.findViewById(R.id.ivPixTransferItem)
    val tvPixTransferItem: TextView = itemContentView.findViewById(R.id.tvPixTransferItem)
}
