/*
 * Renders the account-freeze notice card on the wallet home screen. It inflates freeze_card,
 * parses the card's JSON payload into AccountFreezeData, tints the title, subtitle and arrow with
 * one payload color, and makes the link area open the router only when a link is present.
 * transCardInfo passes the card through unchanged, and the margin overrides set fixed vertical
 * spacing.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.freeze

import com.didi.payment.wallet.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.router.RouterFacade
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet_ui.configTintColor
import com.didi.payment.wallet_ui.dp2pxInt

class FreezeBinderV4 : HomeBinderV4<CardInfo>() {

    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: CardInfo?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // A missing payload or malformed JSON both end up as null here, because the parse
        // exception is swallowed.
        val data = info?.data?.let {
            try {
                GsonKtx.gson.fromJson(it, AccountFreezeData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // Without data the method returns before touching any view, so the views keep whatever
        // they showed before.
        if (data == null) return
        // The same parsed color is reused for the title, the subtitle and the arrow tint, so one
        // payload field controls the whole card's accent.
        val color = ColorsUtils.parseColor(data.color, "#FF4060")
        (holder.getView(R.id.tv_title) as? TextView)?.also {
            it.text = data.title
            it.setTextColor(color)
        }
        (holder.getView(R.id.tv_sub) as? TextView)?.also {
            it.text = data.subTitle
            it.setTextColor(color)
        }
        val ivIcon = holder.getView(R.id.img_indicator) as? ImageView
        val linkView = holder.getView<View>(R.id.cl_link)
        // The listener is cleared as well as the arrow being hidden, so a click handler from an
        // earlier bind with a link does not survive on this view.
        if (data.link.isNullOrEmpty()) {
            ivIcon?.visibility = View.GONE
            linkView?.setOnClickListener(null)
        } else {
            ivIcon?.visibility = View.VISIBLE
            ivIcon.configTintColor(R.drawable.img_arrow_right_freeze, color)
            // data.link is captured when the card is bound, so rebinding with new data replaces
            // the target.
            linkView?.click {
                RouterFacade.getRouter(data.link)
                    .start(it.context, RouterKtx.WalletRouterCallBack())
            }
        }
    }

    override fun getContentView(parent: ViewGroup, position: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.freeze_card, parent, false)
    }

    override fun transCardInfo(info: CardInfo?): CardInfo? {
        return info
    }

    override fun getItemTopMargin(): Int {
        // The spacing values are in dp and are converted to pixels on each call.
        return dp2pxInt(7.5f)
    }

    override fun getItemBottomMargin(): Int {
        return dp2pxInt(14f)
    }

}
