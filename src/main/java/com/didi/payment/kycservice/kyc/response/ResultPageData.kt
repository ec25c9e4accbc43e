package com.didi.payment.kycservice.kyc.response

import com.didi.payment.kycservice.platform.response.RichIcon
import java.io.Serializable

/**
 * The result page that the server sends with a KYC step's answer (human check, PIX key move in):
 * its icon, title, text and button; the step's face, KYC and key statuses are copied in by the
 * caller.
 */
data class ResultPageData(
    var richIcon: RichIcon? = null,
    var centerTitle: String? = null,
    var centerSubTitle: String? = null,
    var btnText: String? = null
) : Serializable {
    var kycStatus: Int = 0
    var faceStatus: Int = 0
    var keyStatus: Boolean = false
}
