/*
 * Repeat-check response that wraps a nullable PixRepeatInfo payload on the common base response.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp

data class PixRepeatCheckResp(
    var data: PixRepeatInfo? = null
) : WBaseResp()
