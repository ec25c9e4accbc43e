/*
 * Wraps an optional list of MarketingInfo entries as serializable resource data.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp

import com.didi.payment.marketing.model.MarketingInfo
import java.io.Serializable

data class ResourceInfo(val resourceData: List<MarketingInfo>? = null) : Serializable
