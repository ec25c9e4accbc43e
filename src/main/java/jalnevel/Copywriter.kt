/*
 * Gson model of one text entry with its id, key and value.
 */
package jalnevel

import com.google.gson.annotations.SerializedName

data class Copywriter(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("key")
    val key: String
)
