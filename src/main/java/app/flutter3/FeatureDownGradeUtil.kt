/*
 * Decides whether a feature may be used by combining an in-memory set of disabled features with a
 * downgrade version code that is saved per feature and account. handleDowngradeModal fills both
 * stores from a downgrade notice and then runs any callback registered for that feature;
 * checkFeature reads them back. Every lookup key is the feature key plus uid2, read at call time,
 * so state and callbacks stored under one account are not found under another. The disabled map
 * lives only in this process, while downgrade versions are written through SharedPrefs.
 */
package app.flutter3

import app.tracking2.SharedPrefs
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import driver.support.ActivityStateChecker
import upgrade.downgrade.DowngradeInfo

/**
 * 功能降级工具类
 */
class FeatureDownGradeUtil {
    companion object {

        private val instance = FeatureDownGradeUtil()

        fun getInstance(): FeatureDownGradeUtil {
            return instance
        }

    }

    private val typeShutdown = 1L           // 停用
    private val typeDowngrade = 3L          // 降级

    private val tag = "FeatureDownGradeUtil"

    private val disabledFeatures = LinkedHashMap<String, Boolean>()
    private val callbacks = LinkedHashMap<String, () -> Unit>()

    /**
     * The private constructor leaves getInstance as the only way to reach the shared instance.
     */
    private constructor() {}

    /**
     * 功能开关检查
     * @param featureKey 功能名称
     * @param flutterRoute 功能对应的flutter路由
     */
    fun checkFeature(featureKey: String, flutterRoute: String = ""): Boolean {
        // 是否由于降级或停用而被禁用
        if (isDisabled(featureKey)) {
            return false
        }
        // 历史降级信息
        val dv = getDowngradeVersion(featureKey)
        // Numeric comparison when both codes are numbers, plain string comparison otherwise.
        if (dv.isNotEmpty() && versionAtLeast(dv, ActivityStateChecker.getVersionCode(DriverApplication.getInstance()).toString())) {
            // 由于历史降级信息被禁用
            markDisabled(featureKey)
            // Example: a stored "120" with installed version 118 gives 120 >= 118, so the feature
            // is blocked, and markDisabled makes later calls return at the first check without
            // reading storage again.
            return false
        }
        return true
    }

    private fun versionAtLeast(a: String, b: String): Boolean {
        val x = a.trim().toLongOrNull()
        val y = b.trim().toLongOrNull()
        // Both sides are trimmed before parsing; if either is not a whole number, the untrimmed
        // strings are compared character by character instead.
        return if (x != null && y != null) x >= y else a.compareTo(b) >= 0
    }

    /**
     * 处理降级停用弹窗
     */
    fun handleDowngradeModal(modal: DowngradeInfo) {
        val type = modal.downGradeLevel
        // Level 1 disables the feature only for this process, and level 3 saves the version code
        // so checkFeature keeps blocking after a restart. Other levels change nothing but still
        // run the callback.
        if (type == typeShutdown) {
            // 停用
            markDisabled(modal.key)
        } else if (type == typeDowngrade) {
            // 降级
            saveDowngradeVersion(modal.key, modal.downGradeAppVersionCode)
        }
        // 执行回调
        runCallback(modal.key)
    }

    /**
     * 降级信息持久化
     * featureKey 功能标识
     * downGradeAppVersionCode 降级的版本号
     * 数据结构： Map<featureKey, downGradeAppVersionCode>
     */
    fun saveDowngradeVersion(featureKey: String, downGradeAppVersionCode: String) {
        SharedPrefs.putString(tag, featureStorageKey(featureKey) + "_AppVersionDownGrade", downGradeAppVersionCode)
    }

    /**
     * 存储key
     */
    private fun featureStorageKey(featureKey: String): String {
        // 每个账号单独存储
        return featureKey + "_" + ImConfigPreferences.getInstance().uid2
    }

    /**
     * 注册回调
     */
    fun registerCallback(key: String, callback: () -> Unit) {
        callbacks[featureStorageKey(key)] = callback
    }

    /**
     * 取消注册回调
     */
    fun removeCallback(key: String) {
        callbacks.remove(featureStorageKey(key))
    }

    /**
     * 执行回调
     */
    fun runCallback(featureKey: String) {
        callbacks[featureStorageKey(featureKey)]?.invoke()
    }

    /**
     * 读取降级版本信息
     */
    fun getDowngradeVersion(featureKey: String): String {
        return SharedPrefs.getString(tag, featureStorageKey(featureKey) + "_AppVersionDownGrade", "")
    }

    /**
     * 标记功能被禁用
     */
    fun markDisabled(featureKey: String) {
        disabledFeatures[featureStorageKey(featureKey)] = true
    }

    /**
     * 功能是否被禁用
     */
    fun isDisabled(featureKey: String): Boolean {
        return disabledFeatures[featureStorageKey(featureKey)] ?: false
    }
}
