/*
 * Gson model pairing an icon with its dark variant, both null by default.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

data class IconInfo(@SerializedName("icon")
                    val icon :String? = null,
                    @SerializedName("dark_icon")
                    val darkIcon :String ?= null
) {

}
