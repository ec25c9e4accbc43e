/*
 * Gson-mapped sampling settings: horizontal and vertical sample rates, a blank-rate threshold, and
 * an execution-strategy string, each defaulting when absent.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ConfigData (
    @SerializedName("hSampleRate")
    val hSampleRate: Double = 0.1,
    @SerializedName("vSampleRate")
    val vSampleRate: Double = 0.1,
    @SerializedName("blankRate")
    val blankRate: Double = 0.95,
    @SerializedName("execStrategy")
    val execStrategy: String = "2,1,3"
)
