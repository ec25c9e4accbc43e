/*
 * Maps the string type keys carried by home ItemInfo entries to RecyclerView view types, and maps
 * view types to the HolderBinder classes that build the holders. HomeContentAdapter reads typeMap
 * in getItemViewType and calls getItemHolder from onCreateViewHolder. getItemHolder creates a
 * fresh binder for each holder through the binder's no-argument constructor. Any key or type
 * missing from the maps lands on defaultType and DefaultHolderBinder, which shows an empty view.
 * Two small view helpers, for rich text and rounded backgrounds, also live in the companion.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.agreement.UserAgreementBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner.CommonBannerHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.bulletin.BulletinBoardHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.asset.AssetsHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.brazil.BrazilAssetsHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.financial.FinancialHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.freeze.FreezeHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.KycHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall.MallBannerHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay.PayHolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.ItemInfo
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

class ContentItemHolderFactory {

    companion object {

        const val defaultTypeKey = "default"
        const val headerTypeKey = "header"
        const val freezeTypeKey = "freeze"
        const val bulletinBoardTypeKey = "bulletinBoard"
        const val assetsTypeKey = "assets"
        const val brazilAssetsTypeKey = "brazilAssets"
        const val payTypeKey = "pay"
        const val financialTypeKey = "financial"
        const val commonBannerTypeKey = "commonBanner"
        const val userAgreementTypeKey = "userAgreement"
        const val mallBannerTypeKey = "mall"

        const val kycTypeKey = "kyc"

        /**
         * Unknown keys resolve to defaultType (-1). The other integers only need to be distinct,
         * because RecyclerView reuses a holder only for an item of the same view type.
         */
        const val defaultType = -1
        private const val headerType = 0
        private const val freezeType = 1
        const val bulletinBoardType = 2
        private const val assetsType = 3
        private const val brazilAssetsType = 4
        private const val payType = 5
        private const val financialType = 6
        private const val commonBannerType = 7
        private const val userAgreementType = 8
        private const val mallBannerType = 9
        private const val kycType = 10

        /**
         * Shared ItemInfo built with headerTypeKey, so the adapter maps it to headerType and gives
         * it a HeaderHolderBinder holder.
         */
        val headerItemInfo = ItemInfo(headerTypeKey, null)

        /**
         * Every key here needs a matching entry in holderMap. The binder registered there must
         * return the same key from getType, because HolderBinder skips a full bind whenever
         * info.type differs from getType().
         */
        val typeMap = mapOf(
                defaultTypeKey to defaultType,
                headerTypeKey to headerType,
                freezeTypeKey to freezeType,
                bulletinBoardTypeKey to bulletinBoardType,
                assetsTypeKey to assetsType,
                brazilAssetsTypeKey to brazilAssetsType,
                payTypeKey to payType,
                financialTypeKey to financialType,
                commonBannerTypeKey to commonBannerType,
                userAgreementTypeKey to userAgreementType,
                mallBannerTypeKey to mallBannerType,
                kycTypeKey to kycType
        )

        private val holderMap = mapOf(
                defaultType to DefaultHolderBinder::class.java,
                headerType to HeaderHolderBinder::class.java,
                freezeType to FreezeHolderBinder::class.java,
                bulletinBoardType to BulletinBoardHolderBinder::class.java,
                commonBannerType to CommonBannerHolderBinder::class.java,
                assetsType to AssetsHolderBinder::class.java,
                brazilAssetsType to BrazilAssetsHolderBinder::class.java,
                payType to PayHolderBinder::class.java,
                financialType to FinancialHolderBinder::class.java,
                userAgreementType to UserAgreementBinder::class.java,
                mallBannerType to MallBannerHolderBinder::class.java,
                kycType to KycHolderBinder::class.java
        )

        /**
         * Example: type 5 finds PayHolderBinder, a new instance is created and its holder is
         * returned. Type 42 has no entry, so holderCls is null and a DefaultHolderBinder holder is
         * returned instead. The fallback line is also reached when the class does not cast to
         * HolderBinder.
         */
        fun getItemHolder(parent: ViewGroup, type: Int, inflate: LayoutInflater): ContentItemHolder {
            val holderCls = holderMap[type]
            val contentBinder = holderCls?.newInstance() as? HolderBinder
            contentBinder?.getViewHolder(parent, type, inflate)?.let {
                return it
            }
            return (DefaultHolderBinder().getViewHolder(parent, type, inflate))
        }

        /**
         * A null or unrecognised key such as "banner" yields defaultType (-1).
         */
        fun getItemType(typeKey: String?): Int {
            return typeMap[typeKey] ?: defaultType
        }

        /**
         * A null view makes this a no-op. A null info clears the text, so a recycled TextView does
         * not keep the previous item's content.
         */
        fun bindRichText(view: TextView?, info: PayEvleDex?) {
            if (view == null) {
                return
            }
            if (info == null) {
                view.text = null
            } else {
                info.bindTextView(view, null)
            }
        }

        /**
         * Builds a new GradientDrawable on each call, so one caller's changes never reach another
         * caller's background. The radius goes through UIUtil.dp2pxF, and the colour is applied
         * through AssitHookUtil.setColor.
         */
        fun getCornerBg(@ColorInt bgColor: Int = -1, cornerRadius: Float = 20f): GradientDrawable {
            return GradientDrawable().apply {
                setCornerRadius(UIUtil.dp2pxF(cornerRadius))
                AssitHookUtil.setColor(this, bgColor)
            }
        }
    }
}
