package com.didi.payment.marketing.request

/** What a marketing counter counts: a resource shown or closed; type is the counter's event name. */
enum class EventAction(val type: String) {
    Expose("expose"),
    Close("close")
}
