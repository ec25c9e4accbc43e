package com.didi.payment.marketing.model

import java.io.Serializable

/** One count the marketing server is asked to add: the counter, what it counts and the request's id. */
class ExposeCounter : Serializable {
    var id: String? = null
    var identifier: String? = null
    var event: String? = null
    var requestId: String? = null
}
