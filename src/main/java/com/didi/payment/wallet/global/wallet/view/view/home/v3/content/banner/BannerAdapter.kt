/*
 * Turns a list of ResourceStateData into banner rows for a RecyclerView. Each row shows a title,
 * an optional subtitle and a rounded image. When an entry has a link, tapping the row opens it
 * through the router and records a click.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner

import com.didi.payment.wallet.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.router.RouterFacade

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager

/**
 * bannerList is a var so CommonBannerView can swap in new entries and call notifyDataSetChanged
 * without building a new adapter.
 */
class BannerAdapter(var bannerList: List<ResourceStateData>): RecyclerView.Adapter<BannerItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemHolder {
        return BannerItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fin_banner, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BannerItemHolder, position: Int) {
        // Positions outside the list are ignored, and the row keeps whatever it showed before.
        if (position < 0 || position >= bannerList.size) return
        val itemInfo = bannerList[position] ?: return
        holder.mTvTitle.text = itemInfo.title
        if (TextUtils.isEmpty(itemInfo.subTitle)) {
            holder.mTvSubTitle.visibility = View.GONE
        } else {
            holder.mTvSubTitle.visibility = View.VISIBLE
            holder.mTvSubTitle.text = itemInfo.subTitle
        }
        GlideUtils.loadRoundImage(
            holder.mIvIcon.context,
            itemInfo.image,
            20,
            holder.mIvIcon
        )

        // An empty link removes any listener that a reused row kept from an earlier entry, so the
        // tap no longer opens an old route.
        if (TextUtils.isEmpty(itemInfo.link)) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.click {
                RouterFacade.build(itemInfo.link).open(it.context)
                HomeV3TracerManager.trackFinBannerCK(itemInfo)
            }
        }
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }
}
