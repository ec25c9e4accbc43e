/*
 * Extends WBaseResp with a nullable MedOutInfo data field.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp

data class PixMedOutInfoResp(
    var data: MedOutInfo?
) : WBaseResp()
