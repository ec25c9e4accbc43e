/*
 * Lazily creates one process-wide holder of heat map preferences, using double-checked locking on
 * the class and the application instance as context. It stores the request type and the board heat
 * map flag in a private SharedPreferences file named after this class. Each setter writes both a
 * field and the file with apply, which saves asynchronously. Each getter reads the file, not the
 * field, and returns 0 or false when nothing was stored.
 */
package com.didi.map.sdk.homepage.util

import android.content.Context
import android.content.SharedPreferences
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper

class DriverHeatMapPrefs private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: DriverHeatMapPrefs? = null

        @JvmStatic
        fun obtain(): DriverHeatMapPrefs {
            if (instance == null) {
                synchronized(DriverHeatMapPrefs::class.java) {
                    if (instance == null) {
                        val context = DriverApplication.getInstance()
                        instance = DriverHeatMapPrefs(context)
                    }
                }
            }
            return instance!!
        }
    }

    private val prefs: SharedPreferences =
        ContextHookHelper.getSharedPreferences(
            context,
            DriverHeatMapPrefs::class.java.name,
            Context.MODE_PRIVATE
        )

    private var reqType: Int = 0

    fun setReqType(reqType: Int) {
        this.reqType = reqType
        prefs.edit().putInt("global_driver_heat_map_req_type", reqType).apply()
    }

    fun getReqType(): Int {
        return prefs.getInt("global_driver_heat_map_req_type", 0)
    }

    private var isShowBoardHeatMap: Boolean = false

    fun setShowBoardHeatMap(showBoardHeatMap: Boolean) {
        this.isShowBoardHeatMap = showBoardHeatMap
        val editor = prefs.edit()
        editor.putBoolean("global_show_board_heat_map", showBoardHeatMap)
        editor.apply()
    }

    fun isShowBoardHeatMap(): Boolean {
        return prefs.getBoolean("global_show_board_heat_map", false)
    }
}
