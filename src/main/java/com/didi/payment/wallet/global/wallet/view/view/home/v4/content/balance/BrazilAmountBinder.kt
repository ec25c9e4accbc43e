/*
 * Builds and fills the wallet home balance card: it inflates the card layout with a rounded white
 * background, converts the generic CardInfo into WalletCardInfo through CardUtilsV4, and on each
 * bind wires the action button, title, balance label, tag, amount, red dot, eye toggle and
 * sub-entry menu from that card's data. The global show/hide flag in WalletHomeAmountStatus is
 * read at bind time and flipped by the eye click. That click then pushes a show or hidden payload
 * to the label, the menu and the whole adapter so the other cards follow. Clicks are tracked
 * through HomeV4TracerManager before routing with RouterFacade.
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
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.text.SingleLineText
import com.didi.payment.wallet_ui.withCardBg

import app.router.RouterFacade

class BrazilAmountBinder : HomeBinderV4<WalletCardInfo>() {

    /**
     * Inflates without attaching to the parent, then applies a 20dp rounded white card background.
     */
    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.item_wallet_balance_amount, parent, false)
        val radius = dp2px(20f)
        contentView.withCardBg(
            radius,
            Color.WHITE,
            dp2px(20f),
            Color.parseColor("#E6E6E6"),
            dp2pxInt(4f)
        )
        return contentView
    }

    /**
     * Converting the card is fully delegated to CardUtilsV4; a null result reaches onBindCardData
     * as a null info.
     */
    override fun transCardInfo(info: CardInfo?): WalletCardInfo? {
        return CardUtilsV4.transInfo(info)
    }

    override fun getItemTopMargin(): Int {
        return dp2pxInt(1f)
    }

    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        // Reports exposure from the base class's localData, passing null through when nothing has
        // been bound.
        HomeV4TracerManager.trackBalanceCardSw(localData?.data)
    }

    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: WalletCardInfo?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // With no info or no data the bind stops here, and the views keep whatever they showed
        // before.
        val data = info?.data ?: return

        val tvBtn = holder.getView<TextView>(R.id.tvBtn)
        tvBtn?.also {
            // A missing button and a button with a null or empty link are both treated as having
            // no link.
            val noButtonLink = data.button?.linkUrl.isNullOrEmpty()
            // Without a link the button is shown greyed out
            val buttonInfo = if (noButtonLink) {
                ButtonInfo(
                    text = data.button?.text,
                    textColor = "#DADCDE"
                )
            } else {
                data.button
            }

            CardUtilsV4.configFullBtn(
                buttonInfo,
                it,
                bgColor = UiUtils.themeBgColor,
                cornerRadius = dp2px(16f)
            )
            it.bindBubble(
                info.functionComponent?.bubbleEntry,
                "wallet-home-v4",
                logData = CardUtilsV4.bubbleLogData
            )
            // The listener is cleared explicitly because holder views are reused, so a handler
            // from an earlier bind would otherwise stay active.
            if (noButtonLink) {
                it.setOnClickListener(null)
            } else {
                it.click {
                    HomeV4TracerManager.trackBalanceCardCk(data, "topup")
                    RouterFacade.build(data.button?.linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
                }
            }
        }

        // The let block configures the title as a side effect and returns the BalanceLabel view.
        val balanceLabel = holder.getView<TextView>(R.id.tvTitle).let {
            CardUtilsV4.configTitle(data.title, it)
            holder.getView<BalanceLabel>(R.id.balanceLabel)
        }
        balanceLabel?.setData(data)
        holder.getView<LinearLayout>(R.id.llTag).also { llTag ->
            holder.getView<TextView>(R.id.tvTag).also {
                CardUtilsV4.configTag(data.tag, it, bgColor = "#1F68EC", bgContainer = llTag)
                // The tag container's click is cleared or set the same way as the button's, keyed
                // on the tag's link.
                if (data.tag?.linkUrl.isNullOrEmpty()) {
                    llTag?.setOnClickListener(null)
                } else {
                    llTag?.click {
                        HomeV4TracerManager.trackBalanceCardCk(data, "verify")
                        RouterFacade.build(data.tag?.linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
                    }
                }
            }
        }
        // The flag is read once here; the eye click further down reads it again so it sees the
        // current value at click time.
        val showAmount = WalletHomeAmountStatus.isShowAmount()

        val vRedDot: View? = holder.getView(R.id.v_red_dot)
        val stvAmount: SingleLineText? = holder.getView<SingleLineText>(R.id.stv_amount)
        val ivWalletEye: ImageView? = holder.getView<ImageView>(R.id.iv_wallet_eye)
        val ivEye: ImageView? = holder.getView<ImageView>(R.id.iv_eye)

        CardUtilsV4.configAmount(data.amount, stvAmount, 30f)
        if (vRedDot != null) {
            // A null amount or a judRedDot that isn't true hides the dot.
            vRedDot.visibility = if (data.amount?.judRedDot == true) View.VISIBLE else View.GONE
        }

        if (showAmount) {
            ivWalletEye?.setImageResource(R.drawable.v4_icon_eye_open)
            ivEye?.visibility = View.GONE
            stvAmount?.visibility = View.VISIBLE
        } else {
            ivWalletEye?.setImageResource(R.drawable.v4_icon_eye_hide)
            ivEye?.visibility = View.VISIBLE
            stvAmount?.visibility = View.GONE
        }
        // needHidden overrides the hidden state. For example, with showAmount false and needHidden
        // null, the block above hides the amount and shows ivEye, and this block undoes that, so
        // only the ivWalletEye icon shows the hidden state.
        if (data.amount?.needHidden != true) {
            ivEye?.visibility = View.GONE
            stvAmount?.visibility = View.VISIBLE
        }

        val amountInfo = data.amount
        if (amountInfo?.linkUrl.isNullOrEmpty()) {
            stvAmount?.setOnClickListener(null)
            ivEye?.setOnClickListener(null)
        } else {
            // Only a click on the amount text clears the label's red point; the placeholder eye
            // routes to the same link without clearing it.
            stvAmount?.click {
                HomeV4TracerManager.trackBalanceCardCk(data, "amount")
                RouterFacade.build(data.amount?.linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
                balanceLabel?.clearRedPoint()
            }
            ivEye?.click {
                HomeV4TracerManager.trackBalanceCardCk(data, "amount")
                RouterFacade.build(data.amount?.linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
            }
        }

        val balanceMenu = holder.getView<BalanceMenu>(R.id.balanceMenu)
        balanceMenu?.setData(data, data.subEntryList)

        holder.getView<View>(R.id.flEye)?.also {
            it.click {
                // The value is the inverse of the current show flag and is saved as the new flag,
                // so a true value leads into the branch that shows the amount.
                val shouldHide = !WalletHomeAmountStatus.isShowAmount()
                WalletHomeAmountStatus.saveAmountStatus(shouldHide)
                val needHidden = data.amount?.needHidden ?: false

                if (shouldHide) {
                    ivWalletEye?.setImageResource(R.drawable.v4_icon_eye_open)
                    // The amount and placeholder eye are swapped only when needHidden is set;
                    // otherwise the amount always shows.
                    if (needHidden) {
                        ivEye?.visibility = View.GONE
                        stvAmount?.visibility = View.VISIBLE
                    }
                    // Besides this card's views, the payload goes to the whole adapter so other
                    // cards can update their own amounts.
                    balanceLabel?.notifyPayload(ContentItemPayLoads.payLoadShow)
                    balanceMenu?.notifyPayload(ContentItemPayLoads.payLoadShow)
                    adapter.notifyPayload(ContentItemPayLoads.payLoadShow)
                } else {
                    ivWalletEye?.setImageResource(R.drawable.v4_icon_eye_hide)
                    if (needHidden) {
                        ivEye?.visibility = View.VISIBLE
                        stvAmount?.visibility = View.GONE
                    }
                    balanceLabel?.notifyPayload(ContentItemPayLoads.payLoadHidden)
                    balanceMenu?.notifyPayload(ContentItemPayLoads.payLoadHidden)
                    adapter.notifyPayload(ContentItemPayLoads.payLoadHidden)
                }
                HomeV4TracerManager.trackBalanceCardCk(data, "balance_eye")
            }
        }

        holder.getView<View>(R.id.flTitle)?.also { flTitle ->
            flTitle.post {
                stvAmount?.also {
                    val newMaxWidth = flTitle.width
                    // The width is assigned only when it changes, which skips redundant updates on
                    // repeated binds.
                    if (it.maxWidth == newMaxWidth) return@also
                    it.maxWidth = newMaxWidth
                }
            }
        }
        data.logData?.also {
            // putAll merges this card's log data into a shared map, overwriting any keys that are
            // already present.
            HomeV4TracerManager.homeUiAttr.putAll(it)
        }
    }
}
