/*
 * Wraps a BoletoVersionData payload as a WBaseResp response; data is read-only and null when
 * absent.
 */
package com.didi.payment.utilities.v2.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class BoletoHomeVersionModel(
    val data: BoletoVersionData? = null
) : WBaseResp()
