/*
 * Holds the title, subtitle and icon views of one banner row. They are looked up once, when the
 * holder is created, so BannerAdapter can bind them without repeated findViewById calls.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner

import com.didi.payment.wallet.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class BannerItemHolder(itemContentView: View) : RecyclerView.ViewHolder(itemContentView) {

    val mTvTitle: TextView = itemContentView.findViewById(R.id.tv_title)
    val mTvSubTitle: TextView = itemContentView.findViewById(R.id.tv_sub_title)
    val mIvIcon: ImageView = itemContentView.findViewById(R.id.iv_icon)
}
