/*
 * Stores economy-screen settings in the preference file named by getPreferenceName, with a
 * separate key for each signed-in user. Callers reach it through one lazily created instance. Each
 * getter and setter rebuilds its key on every call, so after a change of user they read and write
 * a different set of entries.
 */
package com.didi.gsui.economy

import prefs.BasePreferences
import app.driver.proxy.UserSession

class EconomyPreferences : BasePreferences() {

    override fun getPreferenceName(): String {
        return "economy_local_config"
    }

    /**
     * Appends the current user id to the base name, e.g. "cheap_car_current_sort" with id 42
     * becomes "cheap_car_current_sort42".
     */
    private fun getUserKey(name: String): String {
        return name + UserSession.getInstance().userId
    }

    var cheapCarTopTipsCloseTime: Long
        get() {
            return getLong(getUserKey(KEY_CHEAP_CAR_TOP_TIPS_CLOSE_TIME), 0)
        }
        set(value) {
            putLong(getUserKey(KEY_CHEAP_CAR_TOP_TIPS_CLOSE_TIME), value)
        }

    var currentSort: String?
        get() {
            return getString(getUserKey(KEY_CHEAP_CAR_CURRENT_SORT), null)
        }
        set(value) {
            putString(getUserKey(KEY_CHEAP_CAR_CURRENT_SORT), value)
        }

    /**
     * Defaults to true, so the dialog shows until resetFirstShowSwitchDialog has stored false for
     * this user.
     */
    fun shouldShowSwitchDialog(): Boolean {
        return getBoolean(getUserKey(KEY_FIRST_SHOW_SWITCH_DIALOG), true)
    }

    fun resetFirstShowSwitchDialog() {
        putBoolean(getUserKey(KEY_FIRST_SHOW_SWITCH_DIALOG), false)
    }

    /**
     * Inverted flag: with nothing stored, the default false makes this return true until
     * markMultiSelectGuideAnimeShowed runs.
     */
    fun shouldShowMultiSelectGuideAnime(): Boolean {
        return !getBoolean(getUserKey(KEY_MULTI_SELECT_GUIDE_ANIME_SHOWED), false)
    }

    fun markMultiSelectGuideAnimeShowed() {
        putBoolean(getUserKey(KEY_MULTI_SELECT_GUIDE_ANIME_SHOWED), true)
    }

    fun resetFirstEnterBrariNorGuide() {
        putBoolean(getUserKey(KEY_FIRST_ENTER_TRIP_PICKER_MULTI_PICK_GIDE), false)
    }

    companion object {
        /**
         * Kotlin lazy uses synchronized initialisation by default, so concurrent first calls still
         * create a single instance.
         */
        private val instanceHolder = lazy { EconomyPreferences() }

        fun getInstance() : EconomyPreferences {
            return instanceHolder.value
        }

        private const val KEY_FIRST_SHOW_SWITCH_DIALOG = "first_show_switch_dialog"
        private const val KEY_CHEAP_CAR_CURRENT_SORT = "cheap_car_current_sort"
        private const val KEY_CHEAP_CAR_TOP_TIPS_CLOSE_TIME = "cheap_car_top_tips_close_time"
        private const val KEY_MULTI_SELECT_GUIDE_ANIME_SHOWED = "multi_select_guide_anime_showed"
        private const val KEY_FIRST_ENTER_TRIP_PICKER_MULTI_PICK_GIDE = "first_enter_trip_picker_multi_pick_gide"
    }

}
