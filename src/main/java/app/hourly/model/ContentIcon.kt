/*
 * Gson model for an icon with a dark variant and an optional width and height; every property
 * defaults to null.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

data class ContentIcon (
    @SerializedName("icon")
    val icon :String? = null,
    @SerializedName("dark_icon")
    val darkIcon :String? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
)
