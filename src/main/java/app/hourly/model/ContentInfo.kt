/*
 * Gson model for one styled text segment with light and dark colours, size, bold, italic and
 * medium values, and background colours. Equality and hashing ignore everything except text, color
 * and size, while toString prints all nine fields.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

class ContentInfo(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("dark_color")
    val darkColor: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("bold")
    val bold: Int? = null,
    @SerializedName("italic")
    val italic: Int? = null,
    @SerializedName("medium")
    val medium: Int? = null,
    @SerializedName("background_color")
    val backgroundColor : String?=null,
    @SerializedName("background_dark_color")
    val backgroundDarkColor : String?=null,
) {
    // Equality only compares text, color and size
    override fun equals(other: Any?): Boolean {
        if (other !is ContentInfo){
            return false
        }
        if (this === other) return true
        return this.text == other.text && this.color == other.color && this.size == other.size
    }

    /**
     * Hashes exactly the three fields that equals compares, so equal objects hash alike. A null
     * text or color adds 0, and a null size counts as 0. For example, text and color null with
     * size 14 gives (0*31+0)*31+14 = 14.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (size ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentInfo(text=$text, color=$color, darkColor=$darkColor, size=$size, bold=$bold, italic=$italic, medium=$medium, backgroundColor=$backgroundColor, backgroundDarkColor=$backgroundDarkColor)"
    }


}
