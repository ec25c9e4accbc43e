package com.didi.payment.commonsdk.utils

/**
 * Tracking values shared by the wallet's pages: the KYC resource id that the latest entry set, read
 * when the KYC sign-up route opens.
 */
object OmegaComParams {
    @JvmField
    var KYC_RESOURCE_ID: String = ""
}
