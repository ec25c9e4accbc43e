/*
 * Carries styled text settings read from JSON through Gson's SerializedName keys: the text itself,
 * start and end timestamps, light and dark colours, size, integer bold and italic flags, and
 * highlight and background colours. Equality and hashing are overridden so that instances compare
 * on a chosen subset of these fields rather than on every constructor property.
 */
package app.heatmap.model

import com.google.gson.annotations.SerializedName

data class TextInfo(
    @SerializedName("text")
    var text: String? = null,

    @SerializedName("start_ts")
    val startTs: Long = 0L,

    @SerializedName("end_ts")
    val endTs: Long = 0L,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("dark_color")
    val darkColor: String? = null,

    @SerializedName("size")
    val size: Int = 0,

    @SerializedName("bold")
    val bold: Int = 0,

    @SerializedName("italic")
    val italic: Int = 0,

    @SerializedName("prepare_text")
    val prepareText: String? = null,

    @SerializedName("ending_text")
    val endText: String? = null,

    @SerializedName("hi_light_color")
    val highLightColor: String? = null,

    @SerializedName("hi_light_bold")
    val highLightBold: Int? = 0,

    @SerializedName("dark_hi_light_color")
    val darkHighLightColor: String? = "",

    @SerializedName("background_color")
    val backgroundColor: String = "",

    @SerializedName("dark_background_color")
    val darkBackgroundColor: String = ""
) {

    // prepareText, endText and highLightBold are not part of equality
    override fun equals(other: Any?): Boolean {
        // A null or non-TextInfo argument fails this check and is never equal, and the smart cast
        // used in the field comparison below depends on this check coming first.
        if (other !is TextInfo) {
            return false
        }
        if (this === other) {
            return true
        }
        // Nullable strings compare with ==, so two null values count as equal.
        return text == other.text && startTs == other.startTs && endTs == other.endTs && color == other.color &&
            size == other.size && darkColor == other.darkColor && bold == other.bold && italic == other.italic &&
            highLightColor == other.highLightColor && darkHighLightColor == other.darkHighLightColor &&
            backgroundColor == other.backgroundColor && darkBackgroundColor == other.darkBackgroundColor
    }

    /**
     * Hashes a list of exactly the twelve fields that equals compares, so instances that are equal
     * always hash alike. For example, two objects that differ only in prepareText get the same
     * hash.
     */
    override fun hashCode(): Int = listOf(
        text, startTs, endTs, color, size, darkColor, bold, italic,
        highLightColor, darkHighLightColor, backgroundColor, darkBackgroundColor
    ).hashCode()
}
