/*
 * Holds the icon, title and tag views of one SKU tile, found by id once when the holder is
 * created, so HomeSkuAdapter binds them without repeated lookups.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.sku

import com.didi.payment.wallet.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class HomeSkuViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val mIvSkuIcon: ImageView = itemView.findViewById(R.id.iv_home_v4_sku_icon)
    val mTvSkuTitle: TextView = itemView.findViewById(R.id.tv_home_v4_sku_title)
    val mTvSkuTag: TextView = itemView.findViewById(R.id.tv_home_v4_sku_tag)
}
