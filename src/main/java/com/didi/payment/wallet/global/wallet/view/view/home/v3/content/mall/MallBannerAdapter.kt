/*
 * Binds each MallBannerInfo to a recycled row that shows a shared title, an image, two rich-text
 * lines and an optional action button. Rows are inflated with a rounded background. Each bind
 * fills every view, so a recycled holder never keeps the previous banner's content or click
 * handler. Tapping a button opens its link through the router and then records a click event for
 * that banner.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall

import com.didi.payment.wallet.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory

class MallBannerAdapter(var title: String?, var bannerList: List<MallBannerInfo>): RecyclerView.Adapter<MallBannerItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MallBannerItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pixi_mall_banner_item, parent, false)
        view.background = ContentItemHolderFactory.getCornerBg()
        return MallBannerItemHolder(view)
    }

    override fun getItemCount(): Int = bannerList.size

    /**
     * Every row gets the same title string, while the image, subtitle and description come from
     * the banner at this position.
     */
    override fun onBindViewHolder(holder: MallBannerItemHolder, position: Int) {
        if (position < 0 || position >= bannerList.size) {
            return
        }
        val bannerInfo: MallBannerInfo = bannerList.getOrNull(position) ?: return
        holder.mTvTitle.text = title
        GlideUtils.with2load2into(holder.mIvImage.context, bannerInfo.icon, holder.mIvImage)
        ContentItemHolderFactory.bindRichText(holder.mTvSubTitle, bannerInfo.title)
        ContentItemHolderFactory.bindRichText(holder.mTvDesc, bannerInfo.desc)
        // INVISIBLE rather than GONE keeps the button's space, and clearing the listener stops a
        // recycled row from firing the previous banner's link.
        if (bannerInfo.button == null) {
            holder.mTvBtn.visibility = View.INVISIBLE
            holder.mTvBtn.setOnClickListener(null)
        } else {
            holder.mTvBtn.visibility = View.VISIBLE
            holder.mTvBtn.text = bannerInfo.button?.text
            holder.mTvBtn.apply {
                background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor("#FF7040"), Color.parseColor("#FF8F40"))).apply {
                    cornerRadius = UIUtil.dp2pxF(15f)
                }
            }
            // TextUtils.isEmpty is also true for a null link, so a button without a link is still
            // shown but does nothing when tapped.
            if (TextUtils.isEmpty(bannerInfo.button?.linkUrl)) {
                holder.mTvBtn.setOnClickListener(null)
            } else {
                holder.mTvBtn.click {
                    RouterFacade.getRouter(bannerInfo.button?.linkUrl).open(it.context)
                    HomeV3TracerManager.trackMallBannerClick(bannerInfo)
                }
            }
        }

    }

}
