/*
 * Guide style for a highlighted tip over an anchor view in star evaluation, plus a launcher that
 * counts how often the tip was shown. The layout and vertical offset depend on the companion-wide
 * isLargeLayout flag. show sets that flag before creating the style, so every instance reads the
 * value from the latest show call. The count is stored in ImConfigPreferences and is incremented
 * before the guide is displayed.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.guide.GuideController
import com.didiglobal.driver.guide.GuideStyle
import app.ui.util.ScreenUtil

class StarEvaluationGuide private constructor() : GuideStyle() {

    override fun getMargin(): Int {
        return 36
    }

    override fun getOffsetX(): Int {
        return ScreenUtil.dpToPx(-20f)
    }

    override fun getOffsetY(): Int {
        // The large layout uses 60 dp and the other uses 48.1 dp, matching the multi-line or
        // single-line title layout chosen below.
        return if (isLargeLayout) {
            ScreenUtil.dpToPx(60f)
        } else {
            ScreenUtil.dpToPx(48.1f)
        }
    }

    override fun getLayoutId(): Int {
        return if (isLargeLayout) R.layout.layout_guide_dialog_title_multi else R.layout.layout_guide_dialog_title_single
    }

    companion object Launcher {
        private var isLargeLayout = false

        object ShowTimeConfig : ImConfigPreferences()

        fun getShowCount(): Int {
            /**
             * Defaults to 0 when the key has never been stored.
             */
            return ShowTimeConfig.getInt(
                "star_evaluation_show_time",
                0
            )
        }

        private fun incrementShowCount() {
            ShowTimeConfig.putInt(
                "star_evaluation_show_time",
                ShowTimeConfig.getInt(
                    "star_evaluation_show_time",
                    0
                ) + 1
            )
        }

        fun applyLargeLayout(largeLayout: Boolean) {
            isLargeLayout = largeLayout
        }

        /**
         * Returns without showing or counting when the anchor or window is null or the context is
         * not an Activity. The isLargeLayout parameter shadows the companion flag, so the flag is
         * written through applyLargeLayout.
         */
        fun show(anchorView: View?, context: Context, isLargeLayout: Boolean, window: Window?) {
            if (anchorView == null || context !is Activity || window == null) {
                return
            }
            applyLargeLayout(isLargeLayout)
            incrementShowCount()
            val controller = GuideController(context, window)
            GuideController.newBuilder()
                .setShowMask(true)
                .setTargetView(anchorView)
                .setHighlightPadding(0)
                .setAutoDismiss(true)
                .setCancelable(true)
                .setOutsideTouchable(true)
                .let { builder ->
                    controller
                        .addGuide(builder, StarEvaluationGuide())
                        .show()
                }
        }
    }
}
