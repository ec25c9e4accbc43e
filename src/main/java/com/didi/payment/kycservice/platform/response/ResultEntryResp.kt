/*
 * Wraps ResultEntryData in the shared base response; data defaults to null.
 */
package com.didi.payment.kycservice.platform.response

import com.didi.payment.commonsdk.net.WBaseResp

data class ResultEntryResp(

    var data: ResultEntryData? = null

) : WBaseResp() {
}
