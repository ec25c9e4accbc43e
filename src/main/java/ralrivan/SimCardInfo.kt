/*
 * Collects SIM or carrier details into a map whose "data" entry is a list of maps. Each map holds
 * carrierName, isoCountryCode and, where known, country and network codes. With READ_PHONE_STATE
 * granted it reads every active subscription; otherwise it falls back to one entry built from
 * TelephonyManager. Each call also reports the permission state as a tracking event.
 */
package ralrivan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.didi.payment.base.tracker.FinOmegaSDK

object SimCardInfo {

    @SuppressLint("MissingPermission")
    fun getSimCards(context: Context): HashMap<String, Any> {
        val list = arrayListOf<Map<String, Any>>()

        val perm = Manifest.permission.READ_PHONE_STATE
        val granted = ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED

        FinOmegaSDK.trackEvent("tech_walletsdk_jalvalio_bridge_read_state",
                hashMapOf<String, Any?>().apply {
                    // Sent as the string "true" or "false", not as a boolean.
                    put("has_read_phone_state", granted.let { if (it) "true" else "false" })
                })

        if (granted) {
            // A null service or subscription list leaves the list empty.
            context.getSystemService(SubscriptionManager::class.java)
                    ?.activeSubscriptionInfoList
                    ?.forEach { list.add(it.toSimMap()) }
        } else {
            getTelephonyCarrierInfo(context)?.let { list.add(it) }
        }

        return hashMapOf("data" to list)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private fun SubscriptionInfo.toSimMap(): HashMap<String, Any> {
        val info = this
        return HashMap<String, Any>().apply {
            // 运营商名称
            put("carrierName", info.carrierName)
            // 国家code
            put("isoCountryCode", info.countryIso)
            // 移动国家代码 (MCC)，国际标准
            // 移动网络代码 (MNC)，每个国家各自决定
            var mcc: String
            var mnc = ""
            // From Q on, the string getters are used and null becomes empty; before that, the
            // integer getters are turned into text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mcc = info.mccString ?: ""
                mnc = info.mncString ?: ""
            } else {
                mcc = info.mcc.toString()
                mnc = info.mnc.toString()
            }
            put("mobileCountryCode", mcc)
            put("mobileNetworkCode", mnc)
            // 所在网络 code，mobileCountryCode + mobileNetworkCode
            put("mobileCode", mcc + mnc)
        }
    }

    private fun getTelephonyCarrierInfo(context: Context): HashMap<String, Any>? {
        // Returns null when the service is not a TelephonyManager.
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.run {
            HashMap<String, Any>().apply {
                put("carrierName", networkOperatorName)
                put("isoCountryCode", networkCountryIso)
                val op = networkOperator
                // The operator string is split after its first three characters, so "310260" gives
                // MCC "310" and MNC "260"; shorter values leave the three code keys out.
                if (op != null && op.length >= 3) {
                    put("mobileCountryCode", op.substring(0, 3))
                    put("mobileNetworkCode", op.substring(3))
                    put("mobileCode", op)
                }
            }
        }
    }
}
