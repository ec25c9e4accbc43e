/*
 * Wraps an optional IncomePageInfo payload in the shared WBaseResp response base.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class PenaltyInfo(
    var data: IncomePageInfo? = null
) : WBaseResp()
