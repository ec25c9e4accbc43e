/*
 * Looks up the five views of a banner row once, at construction, so MallBannerAdapter can fill
 * them on every bind without repeated findViewById calls.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall

import com.didi.payment.wallet.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MallBannerItemHolder(view: View): RecyclerView.ViewHolder(view) {
    val mTvTitle: TextView = view.findViewById(R.id.title)
    val mTvBtn: TextView = view.findViewById(R.id.tv_action)
    val mIvImage: ImageView = view.findViewById(R.id.iv_image)
    val mTvSubTitle: TextView = view.findViewById(R.id.sub_title)
    val mTvDesc: TextView = view.findViewById(R.id.descTv)

}
