/*
 * Binds the brand card on the V4 home screen. It parses the card's JSON data into
 * UserAgreementInfo, then sets up an optional icon, a title with a trailing arrow, and a tap on
 * the whole row that routes to linkUrl. HomeBinderV4 calls getContentView to inflate the layout,
 * onBindCardData to fill it, and onExposure to send the show event. Top and bottom margins are
 * both fixed at 32dp, and transCardInfo passes cards through unchanged.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.brand

import com.didi.payment.wallet.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.router.RouterFacade
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.agreement.UserAgreementInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet_ui.dp2pxInt

class BrandBinder : HomeBinderV4<CardInfo>() {
    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: CardInfo?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // If the card or its data is null, or fromJson yields null, binding stops here and the
        // views keep whatever state an earlier bind left on them.
        val section = info?.data?.fromJson<UserAgreementInfo>() ?: return

        val imgIcon = holder.getView(R.id.imgIcon) as? ImageView
        // A null icon and an empty icon are treated the same, and this flag is reused below to
        // decide whether the arrow shows.
        val iconGone = section.icon.isNullOrEmpty()
        if (iconGone) {
            imgIcon?.visibility = View.GONE
        } else {
            imgIcon?.let { imgIcon ->
                imgIcon.visibility = View.VISIBLE
                GlideUtils.with2load2into(imgIcon.context, section.icon, imgIcon)
            }
        }

        val tvTitle = holder.getView(R.id.tvTitle) as? TextView
        val imgArrow = holder.getView(R.id.imgArrow) as? ImageView
        // A missing title also hides the arrow, even when there is no icon. Example: with an empty
        // icon and a title, the title and arrow show; with both icon and title, only the title
        // shows.
        if (section.title.isNullOrEmpty()) {
            tvTitle?.visibility = View.GONE
            imgArrow?.visibility = View.GONE
        } else {
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = section.title
            // The arrow is shown only when there is no icon
            imgArrow?.visibility = if (iconGone) View.VISIBLE else View.GONE
        }

        if (section.linkUrl.isNullOrEmpty()) {
            // Clearing the listener matters when this view was earlier bound to a card that had a
            // link, since the old route would otherwise stay active.
            holder.itemView.setOnClickListener(null)
        } else {
            // The click is tracked before routing, and the route is built from linkUrl only when
            // tapped, using the tapped view's context.
            holder.itemView.click {
                HomeV4TracerManager.trackAgreementClick()
                RouterFacade.build(section.linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
            }
        }
    }

    override fun getItemBottomMargin(): Int = dp2pxInt(32f)
    override fun getItemTopMargin(): Int = dp2pxInt(32f)

    override fun transCardInfo(info: CardInfo?): CardInfo? {
        return info
    }

    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        HomeV4TracerManager.trackAgreementSW()
    }

    override fun getContentView(parent: ViewGroup, position: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.wallet_global_list_item_home_v4_brand, parent, false)
    }

}
