/*
 * Response carrying the unpaid bills payload, which is null when absent.
 */
package com.didi.payment.utilities.v2.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class BoletoUnpaidModel(
        val data: UnpaidBills? = null
) : WBaseResp()
