/*
 * Holds a trace name and span id that Gson serializes under the trace_name and span_id keys.
 */
package com.didiglobal.teemo.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LamboInfo(
        @SerializedName("trace_name")
        var traceName: String?,
        @SerializedName("span_id")
        var spanId: String?
) : Serializable {

    /**
     * Returns "{}" if Gson throws.
     */
    fun toJson(): String {
        return try {
            val gson = Gson()
            gson.toJson(this)
        } catch (e: Exception) {
            "{}"
        }
    }
}
