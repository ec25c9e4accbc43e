/*
 * Keeps per-type popup counters across launches as a JSON map stored through WalletSPUtils, plus
 * an in-memory record of popups shown while the process lives. Call refreshDiskPopUpCache after a
 * popup is shown: it marks the in-memory key and bumps that type's disk counter.
 * obtainDiskPopUpCache reads the map, resets counters whose period has elapsed since
 * firstShowTime, fills hasShown from memory, writes the result back and returns it as JSON. Days
 * are stored as yyyy-MM-dd strings in local time.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2

import android.content.Context
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.wallet.global.model.resp.WalletPopUpWindowResp
import com.didi.payment.wallet.global.utils.WalletSPUtils
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WalletHomeDialogManager {
    /**
     * Keys are type followed by popUpId, for example "2" plus "a" gives "2a". A null id is
     * concatenated as "null".
     */
    private val showCount = HashMap<String, Boolean>()

    fun refreshDiskPopUpCache(context: Context?, data: WalletPopUpWindowResp.Data?) {
        context ?: return
        data ?: return
        showCount[data.type.toString() + data.extraInfo?.popUpId] = true

        // Reading through obtainDiskPopUpCache applies any period reset before the increment
        // below. An empty or unparsable cache yields null, and the run block then stores a fresh
        // map holding only this type.
        val diskPopUpCache = try {
            GsonKtx.gson.fromJson<MutableMap<String, PopUpCacheModel>>(obtainDiskPopUpCache(context), object : TypeToken<MutableMap<String, PopUpCacheModel>>() {}.type)
        } catch (e: Exception) {
            null
        }
                ?: run {
                    WalletSPUtils.setHomeDialogShowStatus(context, GsonKtx.toJson(mutableMapOf(data.type.toString() to PopUpCacheModel(showTimes = 1, popUpId = data.extraInfo?.popUpId, firstShowTime = getCurDate(), popUpPeriod = data.extraInfo?.popUpPeriod))))
                    return
                }

        diskPopUpCache[data.type.toString()]?.apply {
            // The same popUpId increments the counter, while a new id restarts it. For example, 2
            // with id "a" becomes 3 if the new id is "a" and 1 if it is "b". A counter reset to 0
            // by expiry becomes 1.
            showTimes = if (popUpId == data.extraInfo?.popUpId) showTimes + 1 else 1
            popUpId = data.extraInfo?.popUpId
            // When the count is 1, a new period starts today. popUpPeriod of an existing entry is
            // kept as stored.
            firstShowTime = if (showTimes == 1) getCurDate() else firstShowTime
        } ?: apply {
            // This adds an entry the first time a type is seen.
            diskPopUpCache[data.type.toString()] = PopUpCacheModel(showTimes = 1, popUpId = data.extraInfo?.popUpId, firstShowTime = getCurDate(), popUpPeriod = data.extraInfo?.popUpPeriod)
        }
        WalletSPUtils.setHomeDialogShowStatus(context, GsonKtx.toJson(diskPopUpCache))
    }

    private fun getCurDate(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val curDate = Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance().apply {
            time = curDate
        }
        return formatter.format(calendar.time)
    }

    /**
     * Returns startTime plus period days, for example a start day plus 7 gives the day seven days
     * later. It returns "" when the period is null or 0, or when parsing fails.
     */
    private fun getDialogShowNextTime(startTime: String, period: Int?): String {
        var time = ""
        if (period != null && period != 0) {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val date = formatter.parse(startTime) ?: return ""
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DATE, period)
                time = formatter.format(calendar.time)
            } catch (e: Exception) {
            }
        }
        return time
    }

    /**
     * 是否清除该阶段弹窗显示次数
     */
    private fun shouldClearShowCount(startTime: String, period: Int?): Boolean {
        if (period == null || period == 0) {
            return false
        }

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val nextShowTime = formatter.parse(getDialogShowNextTime(startTime, period))
            val curDate = formatter.parse(getCurDate())
            // The result is true once the next show day is today or earlier. An empty next day
            // makes parse throw, and the method returns false.
            return nextShowTime?.compareTo(curDate)!! <= 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun obtainDiskPopUpCache(context: Context): String {
        return WalletSPUtils.getHomeDialogShowStatus(context)!!.let { status ->
            if (status.isEmpty()) {
                status
            } else {
                val diskPopUpCache = try {
                    GsonKtx.gson.fromJson<MutableMap<String, PopUpCacheModel>>(status, object : TypeToken<MutableMap<String, PopUpCacheModel>>() {}.type)
                } catch (e: Exception) {
                    null
                } ?: return ""

                diskPopUpCache.forEach { (key, value) ->
                    val shouldClearShowCount = shouldClearShowCount(value.firstShowTime, value.popUpPeriod)
                    // Only showTimes is reset. firstShowTime stays, so the next refresh sees 0 and
                    // restarts the period.
                    value.showTimes = if (shouldClearShowCount) 0 else value.showTimes
                    // hasShown is true only if this process showed the popup with the same type
                    // and popUpId.
                    value.hasShown = showCount[key + value.popUpId] ?: false
                }
                val returnValue = GsonKtx.toJson(diskPopUpCache)
                // Writing back makes the resets persist even if no popup is shown afterwards.
                WalletSPUtils.setHomeDialogShowStatus(context, returnValue)
                returnValue
            }
        }
    }
}
