package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp

/** A page of the driver's scheduled and repeating transfers (main orders). */
data class PixOrderMainTaskListResp(var data: OrderMainTaskData? = null) : WBaseResp()
