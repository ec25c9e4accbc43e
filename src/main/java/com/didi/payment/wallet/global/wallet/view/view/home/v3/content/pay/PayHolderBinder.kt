/*
 * Binds the home screen's "pay" card by inflating its layout with a corner background and parsing
 * each bind's JSON into PayInfo with Gson. The parsed title and entrance decide which header views
 * show. The whole PayInfo and the page indicator go to PayPageView, which lays out the item grid.
 * One scroll listener instance is shared across binds and forwards scroll deltas to
 * BubbleEventManager, and exposure is forwarded to the same PayPageView.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import com.didi.payment.wallet.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.router.RouterFacade

import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager
import com.google.gson.JsonElement

class PayHolderBinder : HolderBinder() {

    /**
     * Created once per binder instance, so every holder this binder binds shares this same
     * listener object.
     */
    private val bubbleScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            BubbleEventManager.postBubbleScrollEvent(dx, dy, "wallet-home-v3", "home_v3_pay")
        }
    }

    override fun getType(): String {
        return "pay"
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        val view: View = inflater.inflate(R.layout.gw_item_wallet_home_v3_pay, parent, false)
        view.background = ContentItemHolderFactory.getCornerBg()
        return view
    }

    /**
     * Null data, a null Gson result or any parse exception ends the bind early with no view
     * touched, so the holder keeps whatever an earlier bind left in it.
     */
    override fun onBindData(holder: ContentItemHolder, data: JsonElement?, position: Int, adapter: HomeContentAdapter) {
        //解析数据
        val info: PayInfo = try {
            (data?.let { GsonKtx.gson.fromJson(data, PayInfo::class.java) }) ?: return
        } catch (e: Exception) {
            return
        }
        // A null or empty title hides tv_title rather than showing blank text.
        if (TextUtils.isEmpty(info?.title)) {
            holder.setGone(R.id.tv_title)
        } else {
            holder.setVisible(R.id.tv_title)
            holder.setText(R.id.tv_title, info?.title)
        }
        // The label, container and arrow appear only with a non-empty linkUrl; an entrance whose
        // URL is empty is hidden just like a missing one.
        if (info.entrance == null || TextUtils.isEmpty(info.entrance?.linkUrl)) {
            holder.setGone(R.id.tv_auth, R.id.rl_auth, R.id.iv_arrow)
        } else {
            holder.setVisible(R.id.tv_auth, R.id.rl_auth, R.id.iv_arrow)
            val tvAuth: TextView? = holder.getView(R.id.tv_auth) as? TextView
            tvAuth?.let {
                // Empty rich text falls back to the gw_home_tip string; otherwise the PayEvleDex
                // is bound as rich text.
                if (TextUtils.isEmpty(info.entrance?.text?.text)) {
                    tvAuth?.text = UiUtils.getString(R.string.gw_home_tip)
                } else {
                    ContentItemHolderFactory.bindRichText(tvAuth, info.entrance?.text)
                }
            }
            // Only the arrow view is clickable, and it routes to the entrance URL using the
            // clicked view's context.
            holder.setOnClick(R.id.iv_arrow) {
                RouterFacade.getRouter(info.entrance?.linkUrl).navigate(it.context)
            }
        }

        //绑定数据
        val recyclerView: PayPageView? = holder.getView(R.id.rv_data) as? PayPageView
        recyclerView?.let {
            val indicator: PayPageIndicator? = holder.getView(R.id.resl_indicator) as? PayPageIndicator
            recyclerView.setData(info, indicator)
            // One shared listener is attached at most once, so a rebound holder posts
            // one bubble scroll event per scroll.
            recyclerView.removeOnScrollListener(bubbleScrollListener)
            recyclerView.addOnScrollListener(bubbleScrollListener)
        }
    }

    /**
     * Does nothing unless rv_data is a PayPageView.
     */
    override fun onExposure(holder: ContentItemHolder) {
        (holder.getView(R.id.rv_data) as? PayPageView)?.apply {
            exposure()
        }
    }
}
