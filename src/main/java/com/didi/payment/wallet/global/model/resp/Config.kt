/*
 * Carries an optional scan configuration and brand name, both null by default.
 */
package com.didi.payment.wallet.global.model.resp

import java.io.Serializable

data class Config(val scanConfig: ScanConfig? = null, val brandName: String? = null) : Serializable
