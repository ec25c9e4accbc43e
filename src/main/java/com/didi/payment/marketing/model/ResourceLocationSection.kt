/*
 * A serializable holder that pairs banner resource codes with marketing data.
 */
package com.didi.payment.marketing.model

import java.io.Serializable

data class ResourceLocationSection(
    var bannerResourceCodes: List<String>? = null,
    var resourceLocationData: List<MarketingData>? = null,
):Serializable
