/*
 * Holds a list row's title, message and delete-icon views, each found once by id when the holder
 * is created so binding can reuse them without further lookups.
 */
package com.didi.payment.pix.setting

import com.didi.payment.pix.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PixTrustViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val mTvTitle: TextView = itemView.findViewById(R.id.pixTvTitle)
    val mIvDel: ImageView = itemView.findViewById(R.id.pixIvDel)
    val mTvMsg: TextView = itemView.findViewById(R.id.pixTvMsg)
}
