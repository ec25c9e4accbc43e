/*
 * Binds the dismissible bulletin board card on the V4 home screen and decides whether it should
 * appear at all. onBindCardData parses the card's JSON into BulletinBoardSection and colours the
 * title and close icon with the section colour. It makes the title a link when linkUrl is set and
 * wires the close button. Closing stores the bulletin id through HomeSpUtilV4, and needShow later
 * compares against that id, so a closed bulletin stays hidden until the data carries a different
 * id. getContentView inflates the layout on a rounded background whose fill depends on the client
 * region.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.bulletin

import com.didi.payment.wallet.R
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.router.RouterFacade
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeItemViewHolder
import com.didi.payment.wallet.global.wallet.view.view.home.common.HomeScrollContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.BulletinBoardSection
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeSpUtilV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.getStringByKey
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeItemTypeConfig
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.RegionInfo
import com.didi.payment.wallet_ui.configTintColor
import com.didi.payment.wallet_ui.dp2pxInt

class BulletinBoardBinderV4 : HomeBinderV4<CardInfo>() {

    override fun onBindCardData(
        holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>,
        info: CardInfo?,
        position: Int,
        adapter: HomeScrollContentAdapter<CardInfo>
    ) {
        // A null card, null data or JSON that fromJson cannot map ends binding here, leaving the
        // views as they were.
        val section = info?.data?.fromJson<BulletinBoardSection>() ?: return
        // Black is passed as the fallback colour, and this one value tints both the title text and
        // the close icon.
        val titleColor = ColorsUtils.parseColor(section.color, Color.BLACK)

        val tvTitle = holder.getView(R.id.tvBulletinTitle) as? TextView
        tvTitle?.apply {
            text = section.title
            setTextColor(titleColor)
            if (TextUtils.isEmpty(section.linkUrl)) {
                // Removes any link left from an earlier bind of this view, so a bulletin without
                // linkUrl is not clickable.
                setOnClickListener(null)
            } else {
                click {
                    RouterFacade.build(section.linkUrl).start(it.context, RouterKtx.WalletRouterCallBack())
                }

            }
        }

        (holder.getView(R.id.imgClose) as? ImageView)
            .configTintColor(R.drawable.wallet_global_icon_bulletin_close, titleColor)

        // The id is saved before the item is removed, so needShow will reject this bulletin
        // afterwards. The position used is the one passed in at bind time.
        holder.setOnClick(R.id.btnClose) {
            HomeSpUtilV4.saveBulletinBoardId(section.id)
            HomeV4TracerManager.trackHomePublicMsgClose()
            adapter.removeItemAt(position)
        }
    }

    /**
     * The bulletin sits flush at the top with 10dp of space below.
     */
    override fun getItemBottomMargin(): Int = dp2pxInt(10f)
    override fun getItemTopMargin(): Int = 0

    override fun transCardInfo(info: CardInfo?): CardInfo? {
        return info
    }

    override fun onExposure(holder: HomeItemViewHolder<CardInfo, HomeScrollContentAdapter<CardInfo>>) {
        HomeV4TracerManager.trackHomePublicMsgSW()
    }

    override fun getContentView(parent: ViewGroup, position: Int, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.wallet_global_list_item_home_v4_bulletin, parent, false)
            .apply {
                // One of two translucent fill colours is chosen, depending on isBrazilClient.
                background = ContentItemHolderFactory.getCornerBg(
                    if (HomeItemTypeConfig.isBrazilClient())
                        Color.parseColor("#33FFFFFF")
                    else
                        Color.parseColor("#14FF4060")
                )
            }
    }

    companion object {
        /**
         * Only the first entry with type bulletinBoardCard is checked; no such entry or null data
         * gives false. The bulletin is shown when its title is non-empty and the cached id is
         * empty or different. Example: cached "42" with id "42" hides it, while id "43" shows it.
         */
        fun needShow(info: RegionInfo?): Boolean {
            return info?.info?.find {
                it?.type == "bulletinBoardCard"
            }?.data?.let {
                val title = it.getStringByKey("title")
                val id = it.getStringByKey("id")
                val cachedId = HomeSpUtilV4.bulletinBoardId
                !TextUtils.isEmpty(title) && (TextUtils.isEmpty(cachedId) || cachedId != id)
            } ?: false
        }
    }
}
