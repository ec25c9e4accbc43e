package com.didi.payment.kycservice.utils

/**
 * What the KYC entry last learnt from the server's guidance, kept for the rest of the process.
 */
object KycStore {
    /** The driver's KYC status at the last guidance answer, 0 before any. */
    @JvmStatic
    var latourKycStatus: Int = 0
}
