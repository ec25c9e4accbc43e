/*
 * Wraps PixTrustData in the common WBaseResp response shape.
 */
package com.didi.payment.pix.setting

import com.didi.payment.commonsdk.net.WBaseResp

data class PixTrustResp(var data: PixTrustData) : WBaseResp()
