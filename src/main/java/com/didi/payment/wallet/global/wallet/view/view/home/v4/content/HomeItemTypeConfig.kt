/*
 * Maps the card type strings carried in home page region data to integer view types, and maps
 * those view types to the binder classes that render them. A card key is resolved through typeMap,
 * and the resulting int is then looked up in holderMap. Both maps list the same 15 view types, so
 * each type typeMap yields has a binder. The companion also holds region key strings, a card
 * corner radius and a Brazil client flag that is read once.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset.FinanceBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance.BrazilAmountBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.balance.GlobalAmountBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.banner.BannerBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.brand.BrandBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.bulletin.BulletinBoardBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.freeze.FreezeBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift.GiftCenterBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.kyc.KycBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.quick.QuickEntryBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.sku.SkuBinderV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.title.TitleBinder
import com.didi.payment.wallet_ui.dp2px

class HomeItemTypeConfig {


    companion object {
        /**
         * Card keys must equal the type strings in region data; HomeHeadV4 finds its menu section
         * by comparing against personalCardKey.
         */
        const val couponCardKey = "couponCard"
        const val defaultCardKey = "defaultCard"
        const val titleCardKey = "titleCard"
        const val personalCardKey = "personalCard"
        const val freezeCardKey = "freezeCard"
        const val bulletinBoardCardKey = "bulletinBoardCard"
        const val kycCardKey = "kycCard"
        const val brAmountCardKey = "brAmountCard"
        const val quickEntranceCardKey = "quickEntranceCard"
        const val amountMenuCardKey = "amountMenuCard"
        const val bankCardKey = "bankCard"

        const val mxCreditCardKey = "mxCreditCard"


        const val mxCashLoanCardKey = "mxCashLoanCard"


        const val mxAmountCardKey = "mxAmountCard"

        const val resourceBannerCardKey = "resourceBannerCard"
        const val giftCenterCardKey = "giftCenterCard"
        const val brandCardKey = "brandCard"
        const val skuCardKey = "skuCard"
        const val subSkuCardKey = "subSkuCard"
        /**
         * Type -1 maps to DefaultBinder in holderMap.
         */
        const val defaultCardType = -1

        /**
         * View type ints are distinct, running from 1 to 22 plus -1 for the default. The private
         * ones can't be referenced outside this class.
         */
        private const val titleCard = 1
        private const val personalCard = 2
        const val freezeCard = 3
        const val bulletinBoardCard = 4
        const val kycCard = 5
        const val brAmountCard = 6
        const val mxAmountCard = 7
        private const val amountMenuCard = 8
        const val quickEntranceCard = 9

        const val subCreditCardKey = "subCreditCard"

        private const val subEntranceCard = 10
        const val subEntranceCardKey = "subEntranceCard"
        const val brCashLoanCard = 11
        private const val subCashLoanCard = 12
        const val mxCashLoanCard = 13
        const val mxCreditCard = 14

        private const val subCreditCard = 15
        const val skuCard = 16
        private const val subSkuCard = 17
        const val giftCenterCard = 18
        const val resourceBannerCard = 19
        const val brandCard = 20


        const val brCashLoanCardKey = "brCashLoanCard"

        const val subCashLoanCardKey = "subCashLoanCard"




        /**
         * Region keys name whole regions rather than cards, and they appear in neither map below.
         */
        const val financeRegionKey = "financeRegion"
        const val freezeRegionKey = "freezeRegion"
        const val skuRegionKey = "skuRegion"
        const val giftCenterRegionKey = "giftCenterRegion"
        const val resourceBannerRegionKey = "resourceBannerRegion"
        const val brandRegionKey = "brandRegion"
        const val kycRegionKey = "kycRegion"
        const val bulletinBoardRegionKey ="bulletinBoardRegion"
        const val personalRegionKey = "personalRegion"

        private const val popUpCard = 21
        /**
         * The getter is renamed on the JVM because a Boolean property named isBrazilClient would
         * otherwise get a getter isBrazilClient(), clashing with the function below. The value is
         * computed once, when the companion is initialized.
         */
        @get:JvmName("getBrazilClient")
        val isBrazilClient = WalletCommonParamsUtil.isBrazilClient()

        fun isBrazilClient(): Boolean = isBrazilClient

        const val popUpCardKey = "popUpCard"

        const val popUpCardNewKey = "popUpCardNew"



        const val assetRegionKey = "assetRegion"
        private const val suspensionCard = 22
        const val suspensionCardKey = "suspensionCard"


        /**
         * This is a getter, so dp2px runs on every read rather than once.
         */
        val cornerRadius: Float
            get() = 12F.dp2px()

        /**
         * Any key not listed here gives null on lookup. That includes personalCardKey,
         * couponCardKey, bankCardKey, amountMenuCardKey, and the sub, pop-up and suspension keys.
         */
        val typeMap = mapOf(
            defaultCardKey to defaultCardType,
            titleCardKey to titleCard,
            freezeCardKey to freezeCard,
            bulletinBoardCardKey to bulletinBoardCard,
            kycCardKey to kycCard,
            brAmountCardKey to brAmountCard,
            mxAmountCardKey to mxAmountCard,
            quickEntranceCardKey to quickEntranceCard,
            brCashLoanCardKey to brCashLoanCard,
            mxCashLoanCardKey to mxCashLoanCard,
            mxCreditCardKey to mxCreditCard,
            skuCardKey to skuCard,
            giftCenterCardKey to giftCenterCard,
            resourceBannerCardKey to resourceBannerCard,
            brandCardKey to brandCard
        )

    /**
     * The three finance types (brCashLoanCard, mxCashLoanCard and mxCreditCard) share
     * FinanceBinder. The amount cards split by region, with mxAmountCard going to
     * GlobalAmountBinder and brAmountCard going to BrazilAmountBinder.
     */
    val holderMap:kotlin.collections.Map<Int,Class<*>> = mapOf(
        defaultCardType to DefaultBinder::class.java,
        titleCard to TitleBinder::class.java,
        freezeCard to FreezeBinderV4::class.java,
        bulletinBoardCard to BulletinBoardBinderV4::class.java,
        kycCard to KycBinder::class.java,
        mxAmountCard to GlobalAmountBinder::class.java,
        brAmountCard to BrazilAmountBinder::class.java,
        quickEntranceCard to QuickEntryBinder::class.java,
        brCashLoanCard to FinanceBinder::class.java,
        mxCashLoanCard to FinanceBinder::class.java,
        mxCreditCard to FinanceBinder::class.java,
        skuCard to SkuBinderV4::class.java,
        giftCenterCard to GiftCenterBinder::class.java,
        resourceBannerCard to BannerBinder::class.java,
        brandCard to BrandBinder::class.java
    )
    }
}
