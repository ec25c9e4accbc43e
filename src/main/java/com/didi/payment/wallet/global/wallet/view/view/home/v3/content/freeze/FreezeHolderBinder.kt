/*
 * Binds the home list's "freeze" card. It inflates the item layout and parses the item's JSON into
 * AccountFreezeData. It then fills the title and subtitle, shows and tints the arrow, and makes a
 * tap on the container open the data's link. One parsed color drives both texts and the arrow
 * tint.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.freeze

import com.didi.payment.wallet.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.router.RouterFacade
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet_ui.configTintColor
import com.google.gson.JsonElement

class FreezeHolderBinder : HolderBinder() {

    override fun getType(): String = "freeze"

    override fun getItemBottomMargin(): Int {
        return UIUtil.dp2px(14.0f)
    }

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.one_pay_content_freeze_item, parent, false)
    }

    override fun onBindData(
        holder: ContentItemHolder,
        element: JsonElement?,
        position: Int,
        adapter: HomeContentAdapter
    ) {
        // A null element or a Gson failure returns before any view is touched, so a reused holder
        // keeps the values from its previous bind.
        val data = element?.let {
            try {
                GsonKtx.gson.fromJson(it, AccountFreezeData::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: return

        // #FF4060 is passed to ColorsUtils.parseColor as the default alongside the data's color
        // string.
        val color = ColorsUtils.parseColor(data.color, "#FF4060")

        (holder.getView(R.id.one_pay_freeze_title) as? TextView)?.apply {
            text = data.title
            setTextColor(color)
        }

        (holder.getView(R.id.one_pay_freeze_content) as? TextView)?.apply {
            text = data.subTitle
            setTextColor(color)
        }

        (holder.getView(R.id.one_pay_freeze_icon) as? ImageView)?.apply {
            // The arrow is shown only when a link is present and is hidden when the link is null
            // or empty.
            isVisible = !data.link.isNullOrEmpty()
        }

        (holder.getView(R.id.one_pay_freeze_icon) as? ImageView).configTintColor(
            R.drawable.one_pay_freeze_content_freeze_arrow,
            color
        )

        // The link is passed to RouterFacade and opened with the context of the tapped view.
        holder.setOnClick(R.id.one_pay_freeze_container) {
            RouterFacade.getRouter(data.link)
                .open(it.context)
        }
    }

    override fun onExposure(holder: ContentItemHolder) {

    }
}
