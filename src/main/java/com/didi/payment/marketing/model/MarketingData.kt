package com.didi.payment.marketing.model

import java.io.Serializable

/** One answer of the marketing server for a scene: its type (RESOURCE...) and its resources. */
class MarketingData : Serializable {
    var type: String? = null
    var result: List<MarketingInfo>? = null
}
