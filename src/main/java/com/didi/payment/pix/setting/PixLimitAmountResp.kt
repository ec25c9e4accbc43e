/*
 * Network response type that adds a nullable PixData payload to the WBaseResp fields.
 */
package com.didi.payment.pix.setting

import com.didi.payment.commonsdk.net.WBaseResp

data class PixLimitAmountResp (var data: PixData?) : WBaseResp()
