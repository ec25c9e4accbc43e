/*
 * Describes a card read from JSON with Gson: its reward fields, an untyped omegaPoints map, and
 * CardInfo2 entries for the current step, the next step and the whole sequence.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent rewardType and rewardId stay 0 and every other field
 * stays null.
 */
data class CardEntity(
    @SerializedName("unique_key")
    val uniqueKey: String? = null,
    @SerializedName("task_detail_url")
    val taskDetailUrl: String? = null,
    @SerializedName("reward_type")
    val rewardType: Int? = 0,
    @SerializedName("reward_id")
    val rewardId: Int? = 0,
    @SerializedName("omega_points")
    val omegaPoints: Map<String, Any>? = null,
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("current")
    val current: CardInfo2? = null,
    @SerializedName("next")
    val next: CardInfo2? = null,
    @SerializedName("sequence")
    val sequence: List<CardInfo2>? = null,
    @SerializedName("sum_amount")
    val sumAmount: Float? = null,
    @SerializedName("reward_action")
    val rewardAction: Boolean? = null
)
