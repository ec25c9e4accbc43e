/*
 * Holds one award entry read from JSON, exposing award type, times, activity id and jump URL
 * through read-only getters while name, amount and icon stay private. Equality covers the nine
 * constructor fields and requires a non-null name, amount, start time and end time, so two
 * distinct entries missing any of these never compare equal. hashCode and toString use the same
 * nine fields.
 */
package com.didi.map.sdk.homepage.heatmap.awardfence

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private snake_case fields by their SerializedName keys; award_name, amount
 * and icon have no getter.
 */
class AwardInfo(
    @SerializedName("award_type") private var award_type: Int = 0,
    @SerializedName("award_name") private var award_name: String? = null,
    @SerializedName("amount") private var amount: String? = null,
    @SerializedName("start_time") private var start_time: String? = null,
    @SerializedName("end_time") private var end_time: String? = null,
    @SerializedName("activity_id") private var activity_id: Long = 0,
    @SerializedName("jump_url") private var jump_url: String? = null,
    @SerializedName("icon") private var icon: String? = null,
    @SerializedName("title") var title: String? = null
) {
    val awardType: Int
        get() = award_type

    val startTime: String?
        get() = start_time

    val endTime: String?
        get() = end_time

    val activityId: Long
        get() = activity_id

    val jumpUrl: String?
        get() = jump_url

    /**
     * Not part of equals, hashCode or toString. HeatMapUtils fills them with start_time and
     * end_time in milliseconds.
     */
    var createTime: Long = 0
    var updateTime: Long = 0

    /**
     * Orders fences that tie on distance, start and end time; the lower value comes first.
     */
    @SerializedName("priority")
    val priority: Int = 0

    /**
     * The type check comes before the identity check, so an instance with a null name or amount
     * still equals itself. For any other instance, a null in award_name, amount, start_time or
     * end_time makes the result false even when the other side is also null.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AwardInfo) {
            return false
        }
        if (this === other) {
            return true
        }
        return (award_type == other.award_type &&
                award_name != null && award_name == other.award_name &&
                amount != null && amount == other.amount &&
                start_time != null && start_time == other.start_time &&
                end_time != null && end_time == other.end_time &&
                activity_id == other.activity_id &&
                jump_url == other.jump_url &&
                icon == other.icon &&
                title == other.title)
    }

    /**
     * Folds the nine equality fields with the usual multiply-by-31 scheme, counting a null as 0,
     * so equal entries get equal hashes. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = award_type
        result = 31 * result + (award_name?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (start_time?.hashCode() ?: 0)
        result = 31 * result + (end_time?.hashCode() ?: 0)
        // Long.hashCode mixes the high and low 32 bits of the id.
        result = 31 * result + (activity_id.hashCode())
        result = 31 * result + (jump_url?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AwardInfo(award_type=$award_type, award_name=$award_name, amount=$amount, start_time=$start_time, end_time=$end_time, activity_id=$activity_id, jump_url=$jump_url, icon=$icon, title=$title)"
    }
}
