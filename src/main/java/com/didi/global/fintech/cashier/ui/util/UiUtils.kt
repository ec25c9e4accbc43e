/*
 * Scales sizes from a design that is 750 units wide to device pixels. The shorter screen side is
 * used as width and the longer side as height, so results do not change with orientation.
 */
package com.didi.global.fintech.cashier.ui.util

import android.content.res.Resources
import kotlin.math.max
import kotlin.math.min

class UiUtils {

    companion object {

        var screenWidth = min(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
        var screenHeight = max(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)

        /**
         * 状态栏最低高度
         */
        val defaultStatusBarHeight = intSize(50)

        /**
         * 用于获取根据750的 X轴 px值
         */
        fun intSize(px: Int): Int {
            // Integer division truncates: on a 1080 px width, intSize(50) gives 54000 / 750 = 72.
            return (screenWidth * px) / 750
        }

        fun floatSize(px: Int): Float {
            return (screenWidth * px) / 750f
        }

        /**
         * 用于获取根据750的 Y轴 px值
         */
        fun verticalIntSize(px: Int): Int {
            return (screenHeight * px) / 750
        }

        fun verticalFloatSize(px: Int): Float {
            return (screenHeight * px) / 750f
        }
    }
}
