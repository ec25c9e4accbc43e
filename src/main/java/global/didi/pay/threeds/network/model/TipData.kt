/*
 * Pairs the tip items under the "begin" and "leave" JSON keys as non-null, Serializable values.
 */
package global.didi.pay.threeds.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipData(
    @SerializedName(value = "begin")
    val begin: CardVerifyCodeTipItem,
    @SerializedName(value = "leave")
    val leave: CardVerifyCodeTipItem
) : Serializable
