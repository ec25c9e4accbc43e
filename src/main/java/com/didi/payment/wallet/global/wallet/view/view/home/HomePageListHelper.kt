package com.didi.payment.wallet.global.wallet.view.view.home

import com.didi.payment.base.finResource.FinResourceHelper
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.marketing.MarketingDataManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner.BannerData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.SuspensionSection
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.UI
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.ResourceInfo

/** The wallet home's lists made from the server's sections. */
class HomePageListHelper {
    companion object {
        /** The resources (banners, pop-ups, floats) of a resource section, one entry each. */
        @JvmStatic
        fun obtainResourceStateDataList(info: ResourceInfo?): List<ResourceStateData>? =
            info?.resourceData?.map { FinResourceHelper.createResourceStateData(it) }

        /**
         * Puts the marketing resources of the v3 home's resource location section in place of the
         * home's own: the banners of each "commonBanner" item when bannerUseNew, and the float
         * when suspensionWindowUseNew.
         */
        @JvmStatic
        fun refreshHomeV3List(ui: UI?) {
            val section = ui?.resourceLocationSection ?: return
            if (section.bannerUseNew == true) {
                val banners = MarketingDataManager.obtainMarketingDataList(section.bannerResourceCodes, section.resourceLocationData)
                    ?.map { FinResourceHelper.createResourceStateData(it) }
                ui.contentSection?.contentList?.forEach { item ->
                    if (item.type == ContentItemHolderFactory.commonBannerTypeKey) {
                        val banner = item.data.fromJson<BannerData>() ?: BannerData()
                        banner.bannerList = banners
                        item.data = GsonKtx.toJsonElement(banner)
                    }
                }
            }
            if (section.suspensionWindowUseNew == true) {
                val floats = MarketingDataManager.obtainMarketingDataList(section.suspensionWindowResourceCode, section.resourceLocationData)
                    ?.map { FinResourceHelper.createResourceStateData(it) }
                ui.suspensionSection = SuspensionSection(floats)
            }
        }
    }
}
