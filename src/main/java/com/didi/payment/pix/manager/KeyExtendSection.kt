/*
 * Holds the migrateOutText, migrateOutNum and migrateOutKey strings parsed by Gson; each stays
 * null when its JSON key is absent.
 */
package com.didi.payment.pix.manager

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyExtendSection(
    @SerializedName("migrateOutText")
    val migrateOutText: String? = null,
    @SerializedName("migrateOutNum")
    val migrateOutNum: String? = null,
    @SerializedName("migrateOutKey")
    val migrateOutKey: String? = null
):Serializable
