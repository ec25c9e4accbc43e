package com.didi.payment.wallet.global.wallet.view.view.home.v2.tool

import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.base.tracker.FinOmegaSDK

/** The wallet home's tracking names. */
object WalletHomeTrackerManager {
    /** The prepaid card's status and type as the home tracks them. */
    var status: String? = null
    var prepaidType: String? = null

    /** The resource id that the home's entry [source] is tracked under ("1" side bar, "2" home tab...). */
    @JvmStatic
    fun convertHomeResourceId(source: String?): String = "wallet_home_" + (source ?: "")

    /** A tap on the home's pop-up: its resource id and the part tapped ("popup", "close"). */
    @JvmStatic
    fun trackWalletHomeDialogClick(resourceId: String, buttonName: String) {
        FinOmegaSDK.trackEvent("fin_wallet_home_popup_ck", mapOf("resource_id" to resourceId, "button_name" to buttonName))
    }

    /** The home's pop-up was shown, with the link its picture opens. */
    @JvmStatic
    fun trackWalletHomeDialogSW(link: String?) {
        FinOmegaSDK.trackEvent("fin_wallet_home_popup_sw", "link", link)
    }

    /** A tap on one of the home's banners: its resource, activity and link. */
    @JvmStatic
    fun trackFinBannerCK(data: ResourceStateData) {
        FinOmegaSDK.trackEvent("fin_wallet_home_banner_ck",
            mapOf("resource_id" to data.resourceId, "activity_id" to data.activityId, "link" to data.link))
    }
}
