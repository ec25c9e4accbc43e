/*
 * Renders the user agreement row on the home content list. The row is inflated from a layout and
 * filled from JSON parsed into UserAgreementInfo. Icon, title and arrow visibility is decided on
 * every bind from which fields are empty. When a link is present, a tap opens it through the
 * router. Clicks and exposure each send their own tracking event through HomeV3TracerManager.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.agreement

import com.didi.payment.wallet.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.router.RouterFacade

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.google.gson.JsonElement

class UserAgreementBinder : HolderBinder() {

    override fun getType(): String {
        return "userAgreement"
    }

    /**
     * Both margins use 20dp when isBrazilClient() is true and 32dp otherwise, converted to pixels
     * by dp2px; the bottom margin follows the same rule.
     */
    override fun getItemTopMargin(): Int {
        return UIUtil.dp2px(
            if (WalletCommonParamsUtil.isBrazilClient()) {
                20f
            } else {
                32f
            }
        )
    }

    override fun getItemBottomMargin(): Int {
        return UIUtil.dp2px(
            if (WalletCommonParamsUtil.isBrazilClient()) {
                20f
            } else {
                32f
            }
        )
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.item_financial_home_v3_user_agreement, parent, false)
    }

    override fun onBindData(
        holder: ContentItemHolder,
        jsonElement: JsonElement?,
        position: Int,
        adapter: HomeContentAdapter
    ) {
        // If the element is null or parses to null, the bind stops here and the views keep
        // whatever state an earlier bind left on this holder.
        val data =
            jsonElement?.fromJson<UserAgreementInfo>() ?: return

        val ivTitle = holder.getView(R.id.iv_title) as? ImageView
        // Visibility is set in both branches so a reused holder does not carry over the previous
        // item's icon state.
        if (data.icon.isNullOrEmpty()) {
            ivTitle?.visibility = View.GONE
        } else {
            ivTitle?.run {
                visibility = View.VISIBLE
                GlideUtils.with2load2into(context, data.icon, this)
            }
        }

        val tvTitle = holder.getView(R.id.tv_title) as? TextView
        val ivArrow = holder.getView(R.id.iv_arrow) as? ImageView
        // An empty title hides both the title and the arrow, whatever the icon holds; for example,
        // a null title with a set icon still shows only the icon.
        if (data.title.isNullOrEmpty()) {
            tvTitle?.visibility = View.GONE
            ivArrow?.visibility = View.GONE
        } else {
            tvTitle?.run {
                visibility = View.VISIBLE
                text = data.title
            }
            // The arrow is only shown when there is no icon
            ivArrow?.visibility = if (data.icon.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // Clearing the listener matters because the holder may have been bound earlier to an item
        // with a link, and a tap would otherwise open that old route.
        if (data.linkUrl.isNullOrEmpty()) {
            holder.itemView.setOnClickListener(null)
        } else {
            // The route is opened first, and the click event is recorded afterwards.
            holder.itemView.click {
                RouterFacade.build(data.linkUrl).open(it.context)
                HomeV3TracerManager.trackAgreementClick()
            }
        }
    }

    /**
     * Records the agreement show event with no dependence on the bound data.
     */
    override fun onExposure(holder: ContentItemHolder) {
        HomeV3TracerManager.trackAgreementSW()
    }

}
