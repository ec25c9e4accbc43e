/*
 * Gson-mapped texts for a card verification tip, usable only when a title is present.
 */
package global.didi.pay.threeds.network.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  CVV/CVC input tip data model.
 */

data class CardVerifyCodeTipItem(
    @SerializedName("title") var title: String?,
    @SerializedName("content") var content: String?,
    @SerializedName("bankContact") var bankContact: String?,
    @SerializedName("buttonText") var buttonText: String?
) : Serializable {
    /**
     * A null or empty title makes the item invalid; the other fields are not checked.
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(title)
    }
}
