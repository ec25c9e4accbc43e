/*
 * Wraps the list of config data read from a JSON "data" field.
 */
package com.didiglobal.teemo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NetConfig(
    @SerializedName("data")
    var data: List<NetConfigData>?
): Serializable
