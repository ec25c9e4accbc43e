/*
 * Response wrapper around an optional AccInfo payload; callers check isValid() first.
 */
package com.didi.payment.wallet.global.wallet.view.activity.accInfo

import com.didi.payment.commonsdk.net.WBaseResp

data class AccInfoModel(
    val data: AccInfo? = null
) : WBaseResp()
