/*
 * Wraps a BoletoDetailData payload as a WBaseResp response; its data is a var, so it can be
 * replaced after construction.
 */
package com.didi.payment.utilities.v2.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class BoletoDetailModel(
    var data: BoletoDetailData? = null
) : WBaseResp()
