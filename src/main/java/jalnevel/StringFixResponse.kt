/*
 * Gson model of a text update: version, language and an optional copywriter list.
 */
package jalnevel

import com.google.gson.annotations.SerializedName

data class StringFixResponse(
        @SerializedName("curVersion")
        val curVersion: String,
        @SerializedName("lang")
        val lang: String,
        @SerializedName("copywriter")
        val copywriter: List<Copywriter>?
)
