/*
 * Caches the views of one task-list row, looked up by id once when the holder is created. The
 * adapter then sets them on each bind without searching the view tree again.
 */
package com.didi.payment.pix.repeatpay.manage

import com.didi.payment.pix.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.pix.widget.TransferProgressView
import com.didi.payment.wallet_ui.text.WalletText

/**
 * Each lookup runs in the constructor. If the layout lacks one of these ids, the null result fails
 * against the non-null property type as soon as the holder is built.
 */
class PixManageRepeatListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle: WalletText = itemView.findViewById(R.id.mTvTitle)
    val tvProgressStatus: TextView = itemView.findViewById(R.id.mTvProgressStatus)
    val ivSubIcon: ImageView = itemView.findViewById(R.id.mIvSubIcon)
    val ivProgressIcon: ImageView = itemView.findViewById(R.id.mIvProgressStatus)
    val vSeparateLine: View = itemView.findViewById(R.id.mVSeparateLine)
    val vEndPoint: View = itemView.findViewById(R.id.mVEndPoint)
    val transferProgressView: TransferProgressView = itemView.findViewById(R.id.mTransferProgressView)
    val tvSubTitle: TextView = itemView.findViewById(R.id.mTvSubTitle)
    val tvStartTitle: TextView = itemView.findViewById(R.id.mTvStartTitle)
    val tvEndTitle: TextView = itemView.findViewById(R.id.mTvEndTitle)
}
