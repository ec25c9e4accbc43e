/*
 * Holds one block of a card as read from JSON with Gson, each property bound to a snake_case key
 * by @SerializedName; progressBelowContent is the one whose name does not follow its key,
 * progress_content_below. A block can carry a button and its URL, text pieces as ContentInfo, a
 * picture string, last and current progress values with their metrics and text, and light and dark
 * color strings for the progress bar.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep those defaults: contentDescDirection and progressType start at 0, all others
 * at null. progressType is the only non-nullable property.
 */
data class CardBlock(
    @SerializedName("block_type")
    val blockType: Int? = null,
    @SerializedName("button")
    val button: ContentInfo? = null,
    @SerializedName("button_url")
    val buttonUrl: String? = null,
    @SerializedName("content_long")
    val contentLong: ContentInfo? = null,
    @SerializedName("content_desc")
    val contentDesc: List<ContentInfo>? = null,
    @SerializedName("content_desc_direction")
    val contentDescDirection: Int? = 0,
    @SerializedName("content_picture")
    val contentPicture: String? = null,
    @SerializedName("finish")
    val finish: Boolean? = null,
    @SerializedName("progress_type")
    val progressType: Int = 0,
    @SerializedName("last_metric")
    val lastMetric: List<MetricInfo>? = null,
    @SerializedName("current_metric")
    val currentMetric: List<MetricInfo>? = null,
    @SerializedName("last_progress")
    val lastProgress: Int? = null,
    @SerializedName("last_progress_content")
    val lastProgressContent: List<ContentInfo>? = null,
    @SerializedName("current_progress")
    val currentProgress: Int? = null,
    @SerializedName("current_total_progress")
    val currentTotalProgress: Int? = null,
    @SerializedName("current_progress_content")
    val currentProgressContent: List<ContentInfo>? = null,
    @SerializedName("progress_background_color")
    val progressBackgroundColor: String? = null,
    @SerializedName("progress_foreground_color")
    val progressForegroundColor: String? = null,
    @SerializedName("progress_background_dark_color")
    val progressBackgroundDarkColor: String? = null,
    @SerializedName("progress_foreground_dark_color")
    val progressForegroundDarkColor: String? = null,
    @SerializedName("progress_content_below")
    val progressBelowContent: List<ContentInfo>? = null,
    @SerializedName("content")
    val content: ContentInfo? = null,
    @SerializedName("content_icon")
    val contentIcon: ContentIcon? = null,
    @SerializedName("icon_position")
    val iconPosition : Int? =null

)
