/*
 * Answers screen-size and multi-screen engine questions for callers by forwarding to CameraHelper.
 * When isFeatureAvailable is false, the height queries fall back to DisplayMetricsHelper instead.
 * Every entry point that takes a context or callback returns 0 or false, or does nothing, when
 * that argument is null. isEnabled additionally requires the multi-window group to be 1 before
 * asking CameraHelper.
 */
package app.screen

import android.content.Context
import app.device.DisplayMetricsHelper
import app.multiwindow.MultiWindowConfig
import kotlin.math.max
import kotlin.math.min

/**
 * 屏幕能力模块的帮助类
 */
object ScreenHelper {
    /**
     * 返回激活屏幕的最小高度(一般为长度，不考虑横竖屏)
     * @return 正常返回屏幕相关数据，异常返回0
     */
    @JvmStatic
    fun getMinHeight(context: Context?): Int {
        return if (context == null) 0
        else {
            // With the feature present, the smaller of the screen height and the free-screen
            // height is returned. For example, 2400 and 1800 give 1800.
            if (isFeatureAvailable(context)) {
                val screenHeight = CameraHelper.getInstance().getScreenHeight(context)
                val freeScreenHeight = CameraHelper.getInstance().getFreeScreenHeight(context)
                min(screenHeight, freeScreenHeight)
            } else {
                DisplayMetricsHelper.getDisplayHeight(context)
            }
        }
    }

    /**
     * 返回激活屏幕的最大高度(一般为长度，不考虑横竖屏)
     * @return 正常返回屏幕相关数据，异常返回0
     */
    @JvmStatic
    fun getMaxHeight(context: Context?): Int {
        return if (context == null) 0
        else {
            if (isFeatureAvailable(context)) {
                val screenHeight = CameraHelper.getInstance().getScreenHeight(context)
                val freeScreenHeight = CameraHelper.getInstance().getFreeScreenHeight(context)
                // Uses the same two heights as getMinHeight, but the larger wins, so 2400 and 1800
                // give 2400.
                max(screenHeight, freeScreenHeight)
            } else {
                DisplayMetricsHelper.getDisplayWidth(context)
            }
        }
    }

    /**
     * 返回一个浮点数，告知多屏引擎当前屏幕的缩放比
     */
    @JvmStatic
    fun getScaleFactor(): Float {
        return CameraHelper.getInstance().getScaleFactor()
    }

    /**
     * 返回当前屏幕和满屏模式对比的偏移值，告知多屏引擎当前屏幕的偏移
     * @return 返回对比满屏的偏移值
     */
    @JvmStatic
    fun getOffset(): Float {
        return CameraHelper.getInstance().getOffset()
    }

    @JvmStatic
    fun isEnabled(context: Context?): Boolean {
        return if (context == null) false
        else {
            // Any group other than 1 returns false without consulting CameraHelper.
            if (isModeOne()) CameraHelper.getInstance().isEnabled(context)
            else false
        }
    }

    /**
     * 多屏引擎接入方式
     */
    @JvmStatic
    fun attach(context: Context?, callback: EngineCallback?) {
        // Both arguments must be non-null. A null one makes attach a silent no-op rather than an
        // error.
        if (context == null || callback == null) return
        CameraHelper.getInstance().attach(context, callback)
    }

    @JvmStatic
    fun detach(callback: EngineCallback?) {
        if (callback == null) return
        CameraHelper.getInstance().detach(callback)
    }

    private fun isModeOne(): Boolean {
        return MultiWindowConfig.getMultiWindowGroup() == 1
    }

    /**
     * 检测硬件是否存在多屏的标志
     * @return 返回是否存在多屏模式
     */
    @JvmStatic
    fun isFeatureAvailable(context: Context?): Boolean {
        return if (context == null) false
        else
            CameraHelper.getInstance().isFeatureAvailable(context)
    }

    /**
     * 检验是否处于紧凑模式
     * @return 返回是否存在紧凑模式
     */
    @JvmStatic
    fun isCompactMode(context: Context?): Boolean {
        return if (context == null) false
        else
            CameraHelper.getInstance().isCompactMode(context)
    }


    /**
     * 可以用来动态监听多屏引擎不同状态的变化
     * @param callback 来监听获取当前状态信息
     */
    @JvmStatic
    fun setListener(callback: EngineCallback?) {
        // A null callback is ignored, so passing null cannot clear a listener through this method.
        if (callback == null) return
        CameraHelper.getInstance().setListener(callback)
    }

}
