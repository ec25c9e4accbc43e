/*
 * Adapter that shows each banner as a rounded ImageView sized from the screen width, with a 3.83:1
 * aspect ratio. A banner with a link opens it through RouterFacade on click, after tracking the
 * click.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.dp2pxInt
import app.router.RouterFacade

/**
 * banner 列表适配器
 */
class BannerBinderAdapter(var bannerList: List<ResourceStateData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val recyclerView = if (view is ImageView) view else return
        // Out-of-range positions and null items leave the view as it was.
        if (0 <= position && position < bannerList.size) {
            val bannerData = bannerList[position] ?: return
            GlideUtils.loadRoundImage(
                recyclerView.context,
                bannerData.image,
                10,
                recyclerView
            )

            // The listener is cleared when there is no link, so a recycled view does not keep the
            // previous banner's click.
            if (bannerData.link.isNullOrEmpty()) {
                holder.itemView.setOnClickListener(null)
            } else {
                holder.itemView.click {
                    HomeV4TracerManager.trackFinBannerCK(bannerData)
                    RouterFacade.getRouter(bannerData.link).open(it.context)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val recyclerView = ImageView(parent.context)
        // For example, on a 1080px screen at density 3, 32dp is 96px, so the width is 984px and
        // the height is 984 / 3.83 ≈ 256.9, truncated to 256px.
        val width = UiUtils.getScreenWidth() - 32f.dp2pxInt()
        val layoutParams = ViewGroup.MarginLayoutParams(width, (width / 3.83).toInt()).apply {
            // A 10dp top margin separates stacked banners.
            topMargin = 10f.dp2pxInt()
        }
        recyclerView.layoutParams = layoutParams

        return object : RecyclerView.ViewHolder(recyclerView) {}
    }

    /**
     * The count follows bannerList, which BannerBinder replaces just before calling
     * notifyDataSetChanged.
     */
    override fun getItemCount(): Int {
        return bannerList.size
    }
}
