/*
 * Gson-bound model of an order card's JSON areas, each property bound to the wire key named in its
 * SerializedName; CardContent and AcceptConfig nest under "content" to carry the accept timeout.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key stays null; since all
 * parameters have defaults, Kotlin emits a no-arg constructor for Gson. The List<Any> areas are
 * untyped, so their elements arrive as Gson's generic maps, lists, strings and doubles.
 */
data class CardData(
    @SerializedName("progress_area")
    var progressArea: ProgressArea? = null,
    @SerializedName("declare_area")
    var declareArDea: DeclareItem? = null,
    @SerializedName("income_desc_area")
    var incomeDescArea: List<Any>? = null,
    @SerializedName("total_income_area")
    var totalIncomeArea: TotalIncomeArea? = null,
    @SerializedName("bargain_area")
    var bargainArea: BargainData? = null,
    @SerializedName("per_income_area")
    var perIncomeArea: PerIncomeArea? = null,
    @SerializedName("extra_fee_areas")
    var extraFeeAreas: List<Any>? = null,
    @SerializedName("forbid_area")
    var forbidArea: ForbidArea? = null,
    @SerializedName("safe_areas")
    var safeAreas: List<Any>? = null,
    @SerializedName("map_info_area")
    var mapInfoArea: MapInfoArea? = null,
    @SerializedName("loading_info_area")
    var loadingInfoArea: LoadingInfoArea? = null,
    @SerializedName("content")
    var content: CardContent? = null
)

/** The card's content; its accept config gives the accept-mode timeout. */
data class CardContent(
    @SerializedName("accept_config")
    var acceptConfig: AcceptConfig? = null
)

/** timeout is in seconds; null when the card gives none. */
data class AcceptConfig(
    @SerializedName("timeout")
    var timeout: Int? = null
)
