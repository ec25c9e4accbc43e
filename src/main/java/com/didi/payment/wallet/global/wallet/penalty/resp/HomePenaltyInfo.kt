/*
 * Wraps one GovernanceInfo in the WBaseResp response type; the payload stays null when absent.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class HomePenaltyInfo(
    var data: GovernanceInfo? = null
) : WBaseResp()
