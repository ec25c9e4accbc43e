/*
 * Gson model: an icon pair plus ContentInfo segments read from the content key.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

data class MetricInfo (
    @SerializedName("icon")
    val icon :String ? = null,
    @SerializedName("dark_icon")
    val darkIcon :String ? = null,
    @SerializedName("content")
    val contentDesc :List<ContentInfo>? = null
        ){
}
