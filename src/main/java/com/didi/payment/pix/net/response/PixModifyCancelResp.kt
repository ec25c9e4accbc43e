package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp

/** The answer to a change of a repeating transfer (reschedule, cancel or new amount of sub-orders): the password or notice it asks for, if any. */
data class PixModifyCancelResp(var data: ModifyCancelData? = null) : WBaseResp()
