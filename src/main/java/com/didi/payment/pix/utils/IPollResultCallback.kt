package com.didi.payment.pix.utils

import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.pix.net.response.PollStatusResp

/**
 * The end of polling a PIX key's status: the status once the server has settled it, or the last
 * answer when it is still pending after the last poll.
 */
interface IPollResultCallback {
    fun onSuccess(response: PollStatusResp)

    fun onFail(response: WBaseResp)
}
