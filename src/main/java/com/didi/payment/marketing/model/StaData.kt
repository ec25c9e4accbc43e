package com.didi.payment.marketing.model

import java.io.Serializable

/** The tracking data that a marketing resource or a page item carries for its show and click events. */
class StaData : Serializable {
    var id: String? = null
    var planId: String? = null
    var resCode: String? = null
    var sceneId: String? = null
    var resourceId: String? = null
    var materialId: String? = null
    var buttonName: String? = null
}
