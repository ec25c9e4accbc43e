/*
 * Binds a home-screen card to a CommonTitleV4 header. getContentView creates the view, then
 * onBindCardData passes the card's regionInfo to it and wires the view it returns to open the
 * entrance link. When a link is present, a tap logs the entrance's logData through
 * HomeV4TracerManager and then routes to the URL.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.title

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CommonTitleV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import app.router.RouterFacade

class TitleBinder : HomeBinderV4<CardInfo>() {
    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: CardInfo?,
        index: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // An item view that is not a CommonTitleV4 is hidden and left unbound.
        val view = holder.itemView as? CommonTitleV4
        if (view == null) {
            holder.itemView.setVisibility(View.GONE)
            return
        }
        val regionInfo = info?.regionInfo
        // A null result from setData ends binding without setting any click handling.
        val inflateView = view.setData(regionInfo) ?: return
        val url = regionInfo?.entrance?.linkUrl
        if (url.isNullOrEmpty()) {
            // Clearing the listener stops a reused view from keeping a previous card's link.
            inflateView.setOnClickListener(null)
        } else {
            inflateView.click {
                // A non-empty url means regionInfo and entrance were non-null when the url was
                // read.
                HomeV4TracerManager.trackCommonTitleCk(regionInfo!!.entrance!!.logData)
                val router = RouterFacade.getRouter(url)
                router.navigate(inflateView.context, RouterKtx.WalletRouterCallBack())
            }
        }
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        val context = parent.context
        return CommonTitleV4(context)
    }

    override fun getItemTopMargin(): Int {
        return 0
    }

    override fun transCardInfo(info: CardInfo?): CardInfo? {
        return info
    }
}
