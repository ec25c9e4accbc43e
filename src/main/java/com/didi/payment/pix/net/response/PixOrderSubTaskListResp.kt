package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp

/** The sub-orders of a repeating transfer's main order. */
data class PixOrderSubTaskListResp(var data: OrderSubTaskDetail? = null) : WBaseResp()
