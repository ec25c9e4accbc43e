/*
 * Holds start and end timestamps as strings, plus an optional list of NightLimitDetail entries.
 */
package com.didi.payment.wallet.global.model.resp

import java.io.Serializable

data class NightLimit(var startTs: String? = null, var endTs: String? = null, var quotaList: List<NightLimitDetail>? = null ) : Serializable
