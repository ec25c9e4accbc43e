/*
 * Pairs a day quota with a night quota, each a nullable NightLimit.
 */
package com.didi.payment.wallet.global.model.resp

import java.io.Serializable

data class DayAndNightInfo(var dayQuota: NightLimit?, var nightQuota: NightLimit?) : Serializable
