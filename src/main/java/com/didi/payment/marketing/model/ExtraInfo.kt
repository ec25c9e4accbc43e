package com.didi.payment.marketing.model

import java.io.Serializable

/** The counters that a marketing resource's showing is counted by. */
class ExtraInfo : Serializable {
    var counterIds: List<CounterData>? = null
}
