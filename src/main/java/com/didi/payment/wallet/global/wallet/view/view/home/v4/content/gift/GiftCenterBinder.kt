/*
 * Binds the gift-center card. It parses the card payload into WalletHomeGiftCenterData and wraps
 * it with the item view in a GiftCenterUtil, which loads the gift entrance and is kept so that
 * later exposure events can reach it. Around that it shows or hides a raffle banner, a navigation
 * button with a whole-card click, and an optional bubble. The bubble's offset depends on whether
 * loadGiftCenter reported an entrance, so that call has to run before the bubble is bound.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.wallet.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.router.RouterFacade
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible
import com.didi.payment.wallet_ui.bubble.bindBubble

class GiftCenterBinder : HomeBinderV4<CardInfo>() {

    /**
     * Holds the util from the most recent successful bind. It stays null until then, so onExposure
     * does nothing before the first bind.
     */
    private var giftCenterUtil: GiftCenterUtil? = null
    override fun getContentView(parent: ViewGroup, position: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.wallet_home_v4_gift_center, parent, false)
    }

    override fun transCardInfo(info: CardInfo?): CardInfo? {
        return info
    }

    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: CardInfo?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        (holder.getView(R.id.region_title) as? TextView)?.text = info?.regionInfo?.regionTitle
        // The region title is set first, so it still shows even when the payload is missing or
        // fails to parse and the method returns.
        val data = info?.data?.let {
            try {
                GsonKtx.gson.fromJson(it, WalletHomeGiftCenterData::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: return
        // A new util is built on every bind, but it is stored in the field only after the raffle
        // area is set up.
        val logicUtil = GiftCenterUtil(data, holder.itemView)

        val raffleClickView = holder.getView(R.id.raffle_click_view) as? ConstraintLayout
        // With no raffle area the whole click view is hidden, so its old listener cannot fire.
        if (data.raffleArea == null) {
            raffleClickView?.gone()
        } else {
            raffleClickView?.visible()
            val raffleResource = data.raffleArea?.material?.resourceInfo
            (holder.getView(R.id.raffle_desc) as? TextView)?.text = raffleResource?.title
            GlideUtils.with2load2into(
                holder.itemView.context,
                raffleResource?.imageUrl,
                holder.getView(R.id.img_raffle) as? ImageView
            )
            // The raffle click first sends a trace event with the raffle area, then routes to the
            // resource's imageLink. It does not use the navigation link.
            raffleClickView?.click {
                HomeV4TracerManager.traceRaffleArea("fin_wallethome_ads_banner_ck", data.raffleArea)
                RouterFacade.getRouter(raffleResource?.imageLink)
                    .start(it.context, RouterKtx.WalletRouterCallBack())
            }
        }

        giftCenterUtil = logicUtil
        // This result is used only further down, to choose the bubble's offset.
        val hasEntrance = logicUtil.loadGiftCenter()
        val navigationButton = holder.getView(R.id.navigation_button) as? TextView
        // Without navigation, both the button and the whole-card click are disabled.
        if (data.navigation == null) {
            navigationButton?.gone()
            holder.itemView.setOnClickListener(null)
        } else {
            navigationButton?.visible()
            data.navigation?.also { nav ->
                nav.text?.bindTextView(navigationButton, PayEvleDex.DefaultSpannable())
                navigationButton?.click {
                    // The button click traces with the navigation text, which sets it apart from
                    // the card-level click below.
                    HomeV4TracerManager.traceGiftCenterCK(nav.text?.text, nav.showType, data)
                    RouterFacade.getRouter(nav.link?.value)
                        .start(it.context, RouterKtx.WalletRouterCallBack())
                }
                // This whole-card click is set only when navigation exists; without navigation
                // it is cleared above.
                holder.itemView.click {
                    // Card clicks outside the button are traced with the label "other" but go to
                    // the same link as the button.
                    HomeV4TracerManager.traceGiftCenterCK("other", nav.showType, data)
                    RouterFacade.getRouter(nav.link?.value)
                        .start(it.context, RouterKtx.WalletRouterCallBack())
                }
            }
            // info cannot be null here, because data was derived from it. The bubble is bound only
            // on the branch where navigation exists.
            val bubbleEntry = info.functionComponent?.bubbleEntry
            if (bubbleEntry != null) {
                // The offset argument is 1 when an entrance was loaded and dp2pxInt(-10f) when it
                // was not.
                holder.getView<View>(R.id.layout_bubble).bindBubble(
                    bubbleEntry, "wallet-home-v4", null,
                    if (hasEntrance) 1 else dp2pxInt(-10f), null, true, false, logData = CardUtilsV4.bubbleLogData
                ) {
                    // The bubble tap reads data.navigation again instead of using the captured
                    // nav, and it routes to the same link value.
                    val link = data.navigation?.link
                    RouterFacade.getRouter(link?.value)
                        .start(it.context, RouterKtx.WalletRouterCallBack())
                }
            }
        }
    }

    override fun getItemTopMargin(): Int {
        return dp2pxInt(30f)
    }

    /**
     * Exposure goes to the util from the latest bind, not to the holder passed in.
     */
    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        giftCenterUtil?.onExposure()
    }
}
