/*
 * Response whose nullable data field carries the repeat settings over WBaseResp.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp

data class PixRepeatInfoResp(var data: PixRepeatInfoData? = null) : WBaseResp()
