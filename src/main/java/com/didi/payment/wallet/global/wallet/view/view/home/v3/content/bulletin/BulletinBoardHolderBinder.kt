/*
 * Builds and binds the dismissible bulletin card on the v3 wallet home screen from a JSON section.
 * needShow in the companion decides whether the card is shown. It needs a non-empty title and an
 * id that differs from the one saved through HomeSpUtil. onBindData fills the title, tint and
 * optional route link. The close button saves the section id under the same key, so needShow hides
 * that bulletin later, and then removes the item from the adapter. getContentView styles the card
 * differently for Brazil clients.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.bulletin

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.router.RouterFacade
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.BulletinBoardSection
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.ItemInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.save
import com.didi.payment.wallet_ui.configTintColor
import com.google.gson.JsonElement

class BulletinBoardHolderBinder : HolderBinder() {

    override fun getType(): String {
        return "bulletinBoard"
    }

    override fun getItemTopMargin(): Int {
        return 0
    }

    override fun getItemBottomMargin(): Int {
        return UIUtil.dp2px(16f)
    }

    override fun getContentView(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): View {
        val cardView = layoutInflater.inflate(R.layout.wallet_layout_home_bulletin_board, parent, false)
        val titleTv = cardView.findViewById<TextView>(R.id.text)
        if (WalletCommonParamsUtil.isBrazilClient()) {
            // Brazil clients get a more transparent background with a 15f corner, 6.5dp vertical
            // padding and 14dip text, against 8dp and 12dip elsewhere.
            cardView.background = ContentItemHolderFactory.getCornerBg(Color.parseColor("#66FFFFFF"), 15f)
            val verticalUnit = UIUtil.dp2px(6.5f)
            cardView.setPadding(0, verticalUnit, 0, verticalUnit)
            titleTv?.setTextSize(COMPLEX_UNIT_DIP, 14f)
        } else {
            cardView.background = ContentItemHolderFactory.getCornerBg(Color.parseColor("#80FFFFFF"))
            val verticalUnit = UIUtil.dp2px(8f)
            cardView.setPadding(0, verticalUnit, 0, verticalUnit)
            titleTv?.setTextSize(COMPLEX_UNIT_DIP, 12f)
        }
        return cardView
    }

    override fun onBindData(
        contentItemHolder: ContentItemHolder,
        data: JsonElement?,
        position: Int,
        adapter: HomeContentAdapter
    ) {
        val bulletinBoardSection =
            data.fromJson<BulletinBoardSection>() ?: return
        // Color.BLACK is the fallback handed to ColorsUtils.parseColor, and the same tint colors
        // both the text and the icon.
        val tintColor = ColorsUtils.parseColor(bulletinBoardSection.color, Color.BLACK)
        (contentItemHolder.getView(R.id.text) as? TextView)?.let { tv ->
            tv.text = bulletinBoardSection.title
            tv.setTextColor(tintColor)

            // The listener is cleared explicitly because holders can be reused, and a click
            // handler from an earlier bound section would otherwise stay on the text.
            if (TextUtils.isEmpty(bulletinBoardSection.linkUrl)) {
                tv.setOnClickListener(null)
            } else {
                tv.click {
                    RouterFacade.getRouter(bulletinBoardSection.linkUrl).open(it.context)
                }
            }
        }

        (contentItemHolder.getView(R.id.icon) as? ImageView).configTintColor(
            R.drawable.wallet_ico_home_message,
            tintColor,
        )

        contentItemHolder.setOnClick(R.id.close_btn) {
            // Only one dismissed id is kept under this key, so dismissing a new bulletin replaces
            // the old id.
            HomeSpUtil.editor()?.save(SP_KEY_PUBLIC_MSG, bulletinBoardSection.id)?.commit()
            HomeV3TracerManager.trackHomePublicMsgClose()

            // The card leaves the list right away, and the saved id keeps it out when needShow is
            // next checked.
            adapter.removeItemAt(position)
        }
    }

    override fun onExposure(contentItemHolder: ContentItemHolder) {
        HomeV3TracerManager.trackHomePublicMsgSW()
    }

    companion object {

        /**
         * This key is written on close and read by needShow, so both must use the same value.
         */
        private const val SP_KEY_PUBLIC_MSG = "wallet_home_public_msg_v3"

        fun needShow(data: ItemInfo?): Boolean {
            val bulletin = data?.data.fromJson<BulletinBoardSection>() ?: return false
            val localPublicMsg = HomeSpUtil.getString(SP_KEY_PUBLIC_MSG)
            // Suppose the stored id is "a1". A bulletin with id "a1" returns false and one with id
            // "b2" returns true. An empty title returns false whatever is stored.
            return !TextUtils.isEmpty(bulletin.title) && (TextUtils.isEmpty(localPublicMsg) || localPublicMsg != bulletin.id)
        }
    }
}
