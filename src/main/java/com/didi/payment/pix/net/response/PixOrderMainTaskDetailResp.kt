package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp

/** A repeating transfer's main order: its progress, sub-orders, sections and what may be changed. */
data class PixOrderMainTaskDetailResp(var data: OrderMainTaskDetail? = null) : WBaseResp()
