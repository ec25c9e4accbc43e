/*
 * Groups marketing resource data with the resource codes for the banner and suspension-window
 * slots, plus one nullable Boolean flag for banners and one for the suspension window.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.didi.payment.marketing.model.MarketingData
import java.io.Serializable

data class ResourceLocationSection(
    val bannerUseNew: Boolean? = null,
    val suspensionWindowUseNew: Boolean? = null,
    val resourceLocationData: List<MarketingData>? = null,
    val suspensionWindowResourceCode: String? = null,
    val bannerResourceCodes: List<String>? = null
) : Serializable
