/*
 * Wraps a BoletoData payload as a WBaseResp response; the read-only data defaults to null.
 */
package com.didi.payment.utilities.v2.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class BoletoHomeModel(
    val data: BoletoData? = null
) : WBaseResp()
