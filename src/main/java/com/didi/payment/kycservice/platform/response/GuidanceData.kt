/*
 * Serializable guidance payload in which every field is nullable and may be left unset.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

/**
 * needKycCenter defaults to false; jumpRouter and the non-string fields default to null; other
 * strings default to empty.
 */
data class GuidanceData(
    var needKycCenter: Boolean? = false,
    var status: String?= "",
    var fullKycStatus: String?="",
    var authenticationStatus: String? = "",
    var resultEntryFormat: ResultEntryFormat? = null,
    var taskId: String? = "",
    var latourKycStatus: Int? = null,
    var needStartFlow: Boolean? = null,
    var jumpRouter: String?=null
) : Serializable
