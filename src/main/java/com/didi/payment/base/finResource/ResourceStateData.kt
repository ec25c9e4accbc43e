package com.didi.payment.base.finResource

import com.didi.payment.marketing.model.CounterData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.IData
import java.io.Serializable

/**
 * One marketing resource on a payment page (a banner, pop-up or float): the ids it is recorded
 * under, its image and link, the counters its showing is counted by and its tracking data; a banner
 * is also a row of the v2 wallet home's list.
 */
class ResourceStateData : Serializable, IData {
    var resourceId: String? = null
    var planId: String? = null
    var materialId: String? = null
    var activityId: String? = null
    var resourceType: String? = null
    var title: String? = null
    var subTitle: String? = null
    /** The banner image's tone: "dark" (white text on it) or "light". */
    var color: String? = null
    var image: String? = null
    var link: String? = null
    var counterId: List<CounterData>? = null
    var logData: Map<String, Any?>? = null
}
