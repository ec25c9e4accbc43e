/*
 * Connects the "mall" content type to MallBannerView. It creates the view with no top margin,
 * turns the item's JSON into MallBannerData and hands it to the view, and forwards exposure events
 * to the view.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.google.gson.JsonElement

class MallBannerHolderBinder: HolderBinder() {
    private val type = "mall"

    override fun onBindData(
        holder: ContentItemHolder,
        element: JsonElement?,
        position: Int,
        adapter: HomeContentAdapter
    ) {
        // If parsing yields null, the view keeps what it showed before, and the safe cast skips
        // holders whose view is not a MallBannerView.
        val data = element.fromJson<MallBannerData>() ?: return
        (holder.itemView as? MallBannerView)?.setData(data)
    }

    override fun getContentView(parent: ViewGroup, position: Int, inflater: LayoutInflater): View {
        return MallBannerView(parent.context)
    }

    override fun getItemTopMargin(): Int = 0

    override fun getType(): String = type

    override fun onExposure(holder: ContentItemHolder) {
        (holder.itemView as? MallBannerView)?.exposure()
    }

}
