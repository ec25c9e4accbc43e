/*
 * Holds the view references for one Pix limit row, looked up by id when the holder is created so
 * that binding code can reuse them. Every id must exist in the item layout, or construction fails
 * on a null assignment.
 */
package com.didi.payment.pix.setting

import com.didi.payment.pix.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PixLimitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val mIvIcon: ImageView = itemView.findViewById(R.id.iv_icon)
    val mTvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val mTvDesc: TextView = itemView.findViewById(R.id.tv_desc)

    val mLinearView: LinearLayout = itemView.findViewById(R.id.linear_view)
    var mLinearNotice: LinearLayout = itemView.findViewById(R.id.linear_notice)

}
