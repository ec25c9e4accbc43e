/*
 * Holds an online payment tip and its rules page link, both read from JSON by Gson.
 */
package driver.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * isOnlinePaymentReady is true only when both strings are non-null and non-empty; a missing key
 * leaves its field null.
 */
data class OnlinePaymentRemindInfo (

    @SerializedName("online_payment_tip")
    val onlinePaymentTip: String? = null,

    @SerializedName("online_payment_rules_h5_url")
    val onlinePaymentRulesUrl: String? = null
) {

    /**
     * 距离展示在线支付土司文案首次使用所需的字段是否完备
     */
    val isOnlinePaymentReady get() = !TextUtils.isEmpty(onlinePaymentTip) && !TextUtils.isEmpty(onlinePaymentRulesUrl)

}
