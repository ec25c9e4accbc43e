/*
 * Gson-mapped pairing of a URL with its own sampling settings.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class CustomConfig(
    @SerializedName("url")
    val url: String,
    @SerializedName("configData")
    val configData: ConfigData
)
