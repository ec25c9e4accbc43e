/*
 * Extends WBaseResp with a single nullable data field that defaults to null.
 */
package com.didi.payment.utilities.v2.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class DDAStatusModel(
    var data: DDAData? = null
) : WBaseResp()
