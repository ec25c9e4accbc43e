package com.didi.payment.pix.setting

import com.didi.payment.commonsdk.net.WBaseResp

/** The answer to a limit change: errno/errmsg and the result page's texts. */
data class PixSubmitAmount(var data: PixSubmitInfo?) : WBaseResp()
