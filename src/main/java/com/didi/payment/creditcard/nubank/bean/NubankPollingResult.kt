/*
 * A serializable holder that pairs a poll result with the current attempt count and the maximum
 * attempts, all nullable.
 */
package com.didi.payment.creditcard.nubank.bean

import com.didi.payment.creditcard.global.model.bean.PollResult

import java.io.Serializable

data class NubankPollingResult(var pollResult: PollResult? = null, var pollingTimes: Int? = null, var maxTimes: Int? = null) : Serializable
