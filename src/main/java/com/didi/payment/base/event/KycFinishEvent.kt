package com.didi.payment.base.event

/**
 * Posted on the event bus when a KYC flow's result page closes: [kycStatus] is the task's result
 * (-1 when it is not known).
 */
class KycFinishEvent(val kycStatus: Int)
