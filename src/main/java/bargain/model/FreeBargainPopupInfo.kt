/*
 * Popup text, currency symbol and button labels read from JSON through Gson names; ttl defaults to
 * -1 and the other fields to null.
 */
package bargain.model

import com.google.gson.annotations.SerializedName

data class FreeBargainPopupInfo(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("currency_symbol")
    var currency_symbol: String? = null,

    @SerializedName("close_btn_text")
    var closeButtonText: String? = null,

    @SerializedName("offer_btn_text")
    var offerButtonText: String? = null,

    @SerializedName("ttl")
    var ttl: Int? = -1
)
