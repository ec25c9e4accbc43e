/*
 * Records, for each token, when a reward card was shown, in a private SharedPreferences file, and
 * removes records older than a week. Each new instance purges expired timestamps first, and the
 * companion keeps one lazily created instance.
 */
package app.tracking2

import android.content.Context
import android.content.SharedPreferences
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper

class RewardCardStatsStore {
    private val preferences: SharedPreferences = ContextHookHelper
        .getSharedPreferences(DriverApplication.getInstance(), SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    init {
        cleanupExpiredEntries()
    }

    fun cleanupExpiredEntries() {
        val editor = preferences.edit()
        val currentTime = System.currentTimeMillis()
        val allEntries = preferences.all
        for ((key, value) in allEntries) {
            // 只处理时间戳类型（Long）的数据
            if (value is Long) {
                // EXPIRED_INTERVAL is 604800000 ms, so a timestamp from eight days ago is removed
                // while one from six days ago stays.
                if (currentTime - value > EXPIRED_INTERVAL) {
                    editor.remove(key)
                }
            }
        }
        editor.apply()
    }

    fun markShown(token: String?) {
        if (token == null) {
            return
        }
        val editor = preferences.edit()
        editor.putLong(token, System.currentTimeMillis())
        editor.apply()
    }

    fun hasShown(token: String?): Boolean {
        if (token == null) {
            return false
        }
        // Zero is the default for an absent key, so any stored timestamp counts as shown until
        // cleanup removes it.
        return preferences.getLong(token, 0) != 0L
    }

    companion object {
        // 存储最大时间 一周
        private const val EXPIRED_INTERVAL: Long = 1000 * 60 * 60 * 24 * 7

        private const val SHARED_PREFERENCES_NAME = "homepage_widget_reward_card_statistics"

        private var instance: RewardCardStatsStore? = null

        fun getInstance(): RewardCardStatsStore {
            ensureInstance()
            return instance!!
        }

        private fun ensureInstance(): RewardCardStatsStore? {
            if (instance == null) {
                instance = RewardCardStatsStore()
            }
            return instance
        }
    }
}
