/*
 * Binds the wallet home balance card: it inflates a rounded white card, converts the generic
 * CardInfo into WalletCardInfo, then fills the title, label, top-up button, tag, amount and
 * sub-entry menu from its data. Whether the amount is shown follows a stored flag in
 * WalletHomeAmountStatus, unless amount.needHidden is not true. The eye control flips that flag
 * and pushes a show or hidden payload to the label, menu and adapter so they redraw together. Taps
 * on the button, tag and amount are tracked with their own event key before routing to the item's
 * link, and views without a link get their listener cleared.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance

import com.didi.payment.wallet.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.ButtonInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.withCardBg
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.text.SingleLineText
import app.router.RouterFacade

class GlobalAmountBinder: HomeBinderV4<WalletCardInfo>() {

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        // Inflated with attachToRoot false, so the returned view is the card itself and the caller
        // attaches it.
        return inflater.inflate(R.layout.view_component_home_v4_balance, parent, false).apply {
            val radius = 20f.dp2px()
            val color = Color.parseColor("#E6E6E6")
            // Sizes go through dp conversion, so the 20dp corner radius keeps the same visual size
            // on every screen density.
            this.withCardBg(radius, Color.WHITE, 30f.dp2px(), color, 5f.dp2pxInt())
        }
    }

    override fun transCardInfo(info: CardInfo?): WalletCardInfo? {
        return CardUtilsV4.transInfo(info)
    }

    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: WalletCardInfo?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // Nothing is bound when info or its data is null, so a recycled holder keeps whatever the
        // previous item set.
        info?.data?.run {
            //title
            CardUtilsV4.configTitle(title, holder.getView<TextView>(R.id.tv_name))

            //label
            val label = holder.getView<BalanceLabel>(R.id.balance_label)
            label?.setData(this)

            // full button
            holder.getView<TextView>(R.id.fullBtn)?.let {
                CardUtilsV4.configFullBtn(
                    this.button?.run {
                        // When button is null, the whole ButtonInfo argument is null rather than
                        // an object with empty fields.
                        ButtonInfo(this.text, this.linkUrl, "#FF6835",this.textColor)
                    },
                    it, 0F, Color.WHITE, UiUtils.getThemeBgColor(), "#FF832A",
                    17.5F.dp2px()
                )

                //bubble
                it.bindBubble(info?.functionComponent?.bubbleEntry, "wallet-home-v4", logData = CardUtilsV4.bubbleLogData)

                //click
                val buttonUrl = this.button?.linkUrl
                // The else branch matters because holders are recycled: without clearing, a card
                // with no link would keep the previous card's click target.
                if (!buttonUrl.isNullOrEmpty()) {
                    it.click {
                        HomeV4TracerManager.trackBalanceCardCk(this, "topup")
                        RouterFacade.getRouter(this.button?.linkUrl).open(it.context, RouterKtx.WalletRouterCallBack())
                    }
                } else {
                    it.setOnClickListener(null)
                }
            }

            //tag
            val tagLayout = holder.getView<LinearLayout>(R.id.tagLayout)
            CardUtilsV4.configTag(this.tag, holder.getView<TextView>(R.id.tagText), "#1F68EC", tagLayout)
            val tagUrl = this.tag?.linkUrl
            // The same clear-or-set rule as the button applies to the tag layout, tracked as
            // "verify".
            if (!tagUrl.isNullOrEmpty()) {
                tagLayout?.click {
                    HomeV4TracerManager.trackBalanceCardCk(this, "verify")
                    RouterFacade.getRouter(this.tag?.linkUrl).open(it.context, RouterKtx.WalletRouterCallBack())
                }
            } else {
                tagLayout?.setOnClickListener(null)
            }

            //amount
            val isShowAmount = WalletHomeAmountStatus.isShowAmount()
            val tv = holder.getView<SingleLineText>(R.id.tvAmount)
            val eyeView = holder.getView<ImageView>(R.id.openEyeView)
            val fullView = holder.getView<ImageView>(R.id.fullMark)
            // The amount text is configured before its visibility is chosen, so it is ready if the
            // eye later reveals it.
            CardUtilsV4.configAmount(this.amount, tv, 26f)
            // With the flag on, the text shows, the mask is gone and the icon is the "close"
            // drawable; with it off, the reverse.
            if (isShowAmount) {
                fullView?.visibility = View.GONE
                tv?.visibility = View.VISIBLE
                eyeView?.setImageResource(R.drawable.wallet_icon_v2_home_eye_close)
            } else {
                fullView?.visibility = View.VISIBLE
                tv?.visibility = View.GONE
                eyeView?.setImageResource(R.drawable.wallet_icon_v2_home_eye_open)
            }
            // A false or null needHidden forces the amount visible whatever the flag says; only
            // the icon still follows the flag. Example: flag off, needHidden null gives tvAmount
            // VISIBLE, fullMark GONE and the eye_open icon.
            if (this.amount?.needHidden != true) {
                fullView?.visibility = View.GONE
                tv?.visibility = View.VISIBLE
            }
            val amountUrl = this.amount?.linkUrl
            if (!amountUrl.isNullOrEmpty()) {
                tv?.click {
                    HomeV4TracerManager.trackBalanceCardCk(this, "amount")
                    RouterFacade.getRouter(this.amount?.linkUrl).open(it.context, RouterKtx.WalletRouterCallBack())
                }
                // The mask gets the same click as the text, so tapping a hidden amount still opens
                // the link.
                fullView?.click {
                    HomeV4TracerManager.trackBalanceCardCk(this, "amount")
                    RouterFacade.getRouter(this.amount?.linkUrl).open(it.context, RouterKtx.WalletRouterCallBack())
                }
            } else {
                tv?.setOnClickListener(null)
                fullView?.setOnClickListener(null)
            }

            //menu
            val menu = holder.getView<BalanceMenu>(R.id.balance_menu)
            menu?.setData(this, this.subEntryList)

            //eye
            holder.getView<View>(R.id.eyeLayout)?.click {
                // The state is read again at tap time instead of reusing isShowAmount from
                // binding. This keeps repeated taps toggling correctly, and the new value is saved
                // before any view changes.
                val newIsShowAmount = !WalletHomeAmountStatus.isShowAmount()
                WalletHomeAmountStatus.saveAmountStatus(newIsShowAmount)
                // Only a card with needHidden true swaps text and mask; others just change the
                // icon and notify.
                val needHidden = this.amount?.needHidden ?: false
                if (newIsShowAmount) {
                    eyeView?.setImageResource(R.drawable.wallet_icon_v2_home_eye_close)
                    if (needHidden) {
                        fullView?.visibility = View.GONE
                        tv?.visibility = View.VISIBLE
                    }
                    label?.notifyPayload(ContentItemPayLoads.payLoadShow)
                    menu?.notifyPayload(ContentItemPayLoads.payLoadShow)
                    // The adapter also gets the payload, so other items that show amounts follow
                    // the same state.
                    adapter.notifyPayload(ContentItemPayLoads.payLoadShow)
                } else {
                    eyeView?.setImageResource(R.drawable.wallet_icon_v2_home_eye_open)
                    if (needHidden) {
                        fullView?.visibility = View.VISIBLE
                        tv?.visibility = View.GONE
                    }
                    label?.notifyPayload(ContentItemPayLoads.payLoadHidden)
                    menu?.notifyPayload(ContentItemPayLoads.payLoadHidden)
                    adapter.notifyPayload(ContentItemPayLoads.payLoadHidden)
                }
                // Tracked after the views are updated, under the "balance_eye" key.
                HomeV4TracerManager.trackBalanceCardCk(this, "balance_eye")
            }
        }
    }

    override fun getItemTopMargin(): Int = 1f.dp2pxInt()

    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        // The exposure event is built from localData's data, not from the holder.
        HomeV4TracerManager.trackBalanceCardSw(localData?.data)
    }

}
