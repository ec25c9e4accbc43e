package com.didi.payment.marketing.model

import java.io.Serializable

/**
 * A marketing resource's counter, as the server gives it with the resource: the counter's id, the
 * resource it counts and the event (show, click...) it counts.
 */
class CounterData : Serializable {
    var counterId: String? = null
    var identifier: String? = null
    var event: String? = null
}
