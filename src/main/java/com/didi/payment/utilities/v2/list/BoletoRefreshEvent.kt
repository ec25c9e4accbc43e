package com.didi.payment.utilities.v2.list

/**
 * Posted on the EventBus when a bill was paid or scheduled, so the bill lists load again.
 */
class BoletoRefreshEvent
