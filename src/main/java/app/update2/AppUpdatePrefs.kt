/*
 * Stores the app-update state in one SharedPreferences file. The state covers the check interval,
 * update type, version and task IDs, Google account, IAU check time, IAU dialog count and
 * plan-join flag. A single shared instance is created lazily by getInstance(). init(context) must
 * run on that instance before writes are saved or reads come from storage. Each public getter and
 * setter maps one constant key onto a typed private helper, and writes are committed with apply().
 */
package app.update2

import android.content.Context
import android.content.SharedPreferences
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper

class AppUpdatePrefs {

    /**
     * Stays null until init() runs. Until then, every save helper skips its edit.
     */
    private var prefs: SharedPreferences? = null

    companion object {
        private var instance: AppUpdatePrefs? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards, so
         * init() only needs to run once on it.
         */
        fun getInstance(): AppUpdatePrefs {
            if (instance == null) {
                instance = AppUpdatePrefs()
            }

            return instance!!
        }

        private const val KEY_UPDATE_INTERVAL = "key_update_interval" //升级检测间隔

        private const val KEY_UPDATE_TYPE = "key_update_type" //升级类型

        private const val KEY_VERSION_ID = "key_version_id" //版本ID

        private const val KEY_TASK_ID = "key_task_id" //任务ID

        private const val KEY_GOOGLE_ACCOUNT = "key_google_account" // 谷歌 gp 账号

        private const val KEY_HAS_JOINED_PLAN = "key_has_joined_plan" //IAU是否加入了计划

        // iau
        private const val KEY_IAU_REQUEST_TIME = "key_iau_request_time" //IAU最后检测时间

        private const val KEY_IAU_DIALOG_COUNT = "key_iau_dialog_count" //iau 升级弹框显示次数
    }

    fun init(context: Context) {

        // Uses the application context and a file named after the package plus "_preferences",
        // opened in private mode.
        prefs = ContextHookHelper.getSharedPreferences(context.applicationContext,
                context.packageName + "_preferences", Context.MODE_PRIVATE)
    }


    private fun saveInt(key: String, value: Int) {
        val editor = prefs?.edit()
        editor?.putInt(key, value)
        commitEditor(editor)
    }

    private fun saveLong(key: String, value: Long) {
        val editor = prefs?.edit()
        editor?.putLong(key, value)
        commitEditor(editor)
    }


    private fun saveString(key: String, value: String) {
        val editor = prefs?.edit()
        editor?.putString(key, value)
        commitEditor(editor)
    }

    private fun commitEditor(editor: SharedPreferences.Editor?) {
        // apply() writes to disk asynchronously, but the in-memory values are updated at once, so
        // an immediate get sees the new value.
        editor?.apply()
    }

    private fun getIntPref(key: String, def: Int): Int {
        return prefs?.getInt(key, def) ?: 0
    }

    private fun getLongPref(key: String, def: Long): Long {
        return prefs?.getLong(key, def) ?: -1
    }

    private fun getStringPref(key: String, def: String): String {
        return prefs?.getString(key, def) ?: ""
    }


    /**
     * Returns the caller's default, which is 0 unless given, when no interval has been stored.
     */
    fun getUpdateInterval(default: Long = 0): Long {
        return getLongPref(KEY_UPDATE_INTERVAL, default)
    }

    fun setUpdateInterval(interval: Long) {
        saveLong(KEY_UPDATE_INTERVAL, interval)
    }

    //任务ID
    fun getTaskId(default: Int = 0): Int {
        return getIntPref(KEY_TASK_ID, default)
    }

    fun setTaskId(taskId: Int) {
        saveInt(KEY_TASK_ID, taskId)
    }

    //升级类型
    fun getUpdateType(default: Int = 0): Int {
        return getIntPref(KEY_UPDATE_TYPE, default)
    }

    fun setUpdateType(updateType: Int) {
        saveInt(KEY_UPDATE_TYPE, updateType)
    }

    //版本ID
    fun getVersionId(default: Int = 0): Int {
        return getIntPref(KEY_VERSION_ID, default)
    }

    fun setVersionId(versionId: Int) {
        saveInt(KEY_VERSION_ID, versionId)
    }

    //Google 账号
    fun getGoogleAccount(defValue: String = ""): String? {
        // getStringPref always returns a non-null String, even though this getter is declared as
        // String?.
        return getStringPref(KEY_GOOGLE_ACCOUNT, defValue)
    }

    fun setGoogleAccount(account: String) {
        saveString(KEY_GOOGLE_ACCOUNT, account)
    }

    //IAU最后检测时间
    fun getIauRequestTime(): Long {
        // Returns 0 when no IAU check time has been stored.
        return getLongPref(KEY_IAU_REQUEST_TIME, 0)
    }

    fun setIauRequestTime(requestTime: Long) {
        saveLong(KEY_IAU_REQUEST_TIME, requestTime)
    }

    //IAU 升级弹框显示次数
    fun getIauDialogCount(): Int {
        // Returns 0 until setIauDialogCount stores a count.
        return getIntPref(KEY_IAU_DIALOG_COUNT, 0)
    }

    fun setIauDialogCount(iauDialogCount: Int) {
        saveInt(KEY_IAU_DIALOG_COUNT, iauDialogCount)
    }

    //IAU 是否加入了计划
    fun hasJoinedPlan(): Int {
        // The join state is stored as an Int rather than a Boolean. Trackers pass it on unchanged
        // as has_joined.
        return getIntPref(KEY_HAS_JOINED_PLAN, 0)
    }

    fun setHasJoinedPlan(joinedPlan: Int) {
        saveInt(KEY_HAS_JOINED_PLAN, joinedPlan)
    }
}
