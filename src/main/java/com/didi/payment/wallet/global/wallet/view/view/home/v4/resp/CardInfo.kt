/*
 * Holds one card's raw JSON data, function component and type; only regionInfo is var, so it can
 * be set after construction.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp

import com.google.gson.JsonObject
import java.io.Serializable

data class CardInfo(
     val data: JsonObject? = null,
     val functionComponent: FunctionComponent? = null,
     val type: String? = null,
     var regionInfo: RegionInfo? = null
) : Serializable
