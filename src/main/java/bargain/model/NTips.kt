/*
 * A tip with an icon URL and a title, both defaulting to empty.
 */
package bargain.model

import com.google.gson.annotations.SerializedName

data class NTips(
    @SerializedName("icon_url")
    val icon_url: String? = "",
    @SerializedName("title")
    val title: String? = ""
)
