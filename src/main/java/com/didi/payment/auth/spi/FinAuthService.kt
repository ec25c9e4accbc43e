/*
 * Decides whether the settings entry gets a red dot, from the data passed to onDataUpdate and a
 * per-user show count stored through WalletSPUtils. onDataUpdate walks the JSON to the setting
 * entry, sets the process-wide show flag and, when a dot is requested, bumps the stored count via
 * updateTime. showRedDot then combines that flag with the stored count.
 */
package com.didi.payment.auth.spi

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.service.IFinAuthService
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.PayLogUtils
import com.didi.payment.wallet.global.utils.WalletSPUtils

import registry.AutoRegistered

import org.json.JSONObject

@AutoRegistered
class FinAuthService:IFinAuthService {

    companion object {
        const val LOG_DATA_KEY = "setting_red_point"
        const val TOTAL_SHOW_TIMES = 3
        /**
         * Keyed per uid, so each user gets a separate show count; the uid is read on every
         * access.
         */
        val SP_SHOW_TIME_KEY: String
            get() = "fin_tech_show_time_key" + PayBaseParamUtil.getStringParam(ApplicationContextProvider.context,
                "uid"
            )
        /**
         * Process-wide flag written by onDataUpdate and read by showRedDot.
         */
        var show = false
        /**
         * Cleared after the first successful count write and never set back to true here.
         */
        var first = true
    }

    override fun onDataUpdate(data: JSONObject?) {
        PayLogUtils.e("FinAuthDebug","onDataUpdate: ")
        // Cleared first, so every early return below, including null data, leaves the dot off.
        show = false

        // framework.functionUI[regionType=personalRegion].info[type=personalCard].data.entryList[text=setting]
        val functionUI = data?.optJSONObject("framework")?.optJSONArray("functionUI") ?: return
        // Items that are not JSONObject map to null and never match; only the first personalRegion
        // is searched.
        val region = (0 until functionUI.length()).asSequence()
            .map { functionUI.get(it) as? JSONObject }
            .firstOrNull { it?.optString("regionType") == "personalRegion" }

        val info = region?.optJSONArray("info") ?: return
        val card = (0 until info.length()).asSequence()
            .map { info.get(it) as? JSONObject }
            .firstOrNull { it?.optString("type") == "personalCard" }

        val entryList = card?.optJSONObject("data")?.optJSONArray("entryList") ?: return
        val setting = (0 until entryList.length()).asSequence()
            .map { entryList.get(it) as? JSONObject }
            .firstOrNull { it?.optString("text") == "setting" }

        if (setting?.optBoolean("needRedPoint") == true) {
            show = true
            updateTime()
        }
    }

    override fun showRedDot(): Boolean {
        PayLogUtils.e("FinAuthDebug","onDataUpdate: 333")
        if (show){
            val time =WalletSPUtils.getSPString(ApplicationContextProvider.context, SP_SHOW_TIME_KEY).toIntOrNull()?:0
            // Worked example: for a new user, successive processes write 1, 2, 3, then 4 in
            // updateTime, so the dot shows in the first three and not from the fourth; a missing
            // or non-numeric value counts as 0.
            return  time <= TOTAL_SHOW_TIMES
        }
        return false;
    }

    // Counts the red dot display at most once per process
    private fun updateTime() {
        val time =WalletSPUtils.getSPString(ApplicationContextProvider.context, SP_SHOW_TIME_KEY).toIntOrNull()?:0
        PayLogUtils.e("FinAuthDebug","onDataUpdate: 1111 $first $time")
        if (!first) {
            return
        }
        val time2 =WalletSPUtils.getSPString(ApplicationContextProvider.context, SP_SHOW_TIME_KEY).toIntOrNull()?:0
        if (show) {
            if (time2 <= TOTAL_SHOW_TIMES) {
                WalletSPUtils.setSPString(
                    ApplicationContextProvider.context,
                    SP_SHOW_TIME_KEY,
                    (time2 + 1).toString()
                )
                first = false
                PayLogUtils.e("FinAuthDebug","onDataUpdate: 1111222 save $first ${time2 + 1}")
            }
        }
    }

}
