package com.didi.payment.marketing.model

import java.io.Serializable

/**
 * One marketing resource as the marketing server gives it: the resource place it belongs to
 * (resCode), its material (image and link), its counters and its tracking data.
 */
class MarketingInfo : Serializable {
    var id: String? = null
    var resCode: String? = null
    var material: Material? = null
    var extraInfo: ExtraInfo? = null
    var logData: StaData? = null

    class Material : Serializable {
        var resourceInfo: ResourceInfo? = null
    }

    class ResourceInfo : Serializable {
        var title: String? = null
        var imageUrl: String? = null
        var imageLink: String? = null
    }
}
