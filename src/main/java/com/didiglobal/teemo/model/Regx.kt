package com.didiglobal.teemo.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One value that a check reads, by its key path, and the pattern that it must match (none: the
 * value is only read); with useAsExtraAttr 1 the value goes with the tracked request under name.
 */
data class Regx(
    @SerializedName("name")
    var name: String?,

    @SerializedName("keyPath")
    var keyPath: String?,

    @SerializedName("regex")
    var regex: String?,

    @SerializedName("useAsExtraAttr")
    var useAsExtraAttr: Int = 0
) : Serializable
