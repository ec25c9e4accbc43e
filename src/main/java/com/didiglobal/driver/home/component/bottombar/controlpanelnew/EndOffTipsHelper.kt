/*
 * Shows a one-time offline-state guide bubble anchored to a view on the home page and dismisses it
 * five seconds later. The shown count is kept in preferences under a key that includes the user ID
 * read at construction, so each user sees it at most once across sessions. An in-memory copy of
 * the count and a limit flag avoid reading preferences again.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import android.content.Context
import android.view.View
import com.didi.sdk.util.HandlerUtils
import com.didiglobal.driver.core.gsui.main.BaseHomePageActivity
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.util.ViewTextUtils
import app.driver.proxy.UserSession
import guide.GuidePopup
import melbeza.DriverPreferences

/**
 * 收车态首页气泡 Tips 管理
 *
 * 职责：
 * 1. 展示首页收车态气泡（GuidePopup）
 * 2. 控制显示次数限制（每用户最多1次）
 * 3. 管理关闭时机（5秒自动关闭）
 */
class EndOffTipsHelper(
    private val anchorView: View?,
    private val hostContext: Context?
) {

    private val shownCountKey = "driver_endoff_tips_v2_times${UserSession.getInstance().userId}"
    private var shownCount: Int? = null
    private var tipsLimitReached: Boolean = false

    private var tipsPopup: GuidePopup? = null

    /**
     * 尝试展示收车 Tips
     * 会检查展示次数限制，如果未达到上限则展示
     */
    fun maybeShowTips() {
        if (anchorView == null || hostContext == null || tipsLimitReached) return
        dismissTips()
        // Read once per helper; a missing preferences store counts as 0.
        if (shownCount == null) {
            shownCount = DriverPreferences.getInstance2()?.getInt2(shownCountKey, 0) ?: 0
        }
        val times = shownCount ?: 999
        // Only a stored count of 0 shows the bubble: the first call shows it and stores 1, and the
        // next call sets the limit flag.
        if (times < 1) {
            try {
                showTips(times)
                // The delayed dismiss closes whichever popup is current when it runs.
                HandlerUtils.postDelayed({ dismissTips() }, 5000L)
            } catch (e: Exception) {
            }
        } else {
            // Later calls return at the first check without reading preferences.
            tipsLimitReached = true
        }
    }

    /**
     * 关闭 Tips
     */
    fun dismissTips() {
        try {
            tipsPopup?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * 返回 Tips 是否正在展示
     */
    fun isTipsShowing(): Boolean {
        return tipsPopup?.isShowing ?: false
    }

    /**
     * 展示 Tips 气泡
     * @param currentCount 当前展示次数
     */
    private fun showTips(currentCount: Int) {
        // Without a live home-page activity, nothing is shown and the count stays the same.
        val act = hostContext as? BaseHomePageActivity ?: return
        if (act.isDestroyed) return

        val popup = GuidePopup(act).apply {
            setLayout(2131100192)
            setClickListener({ HomeOmegaUtil.trackTipsClick("offline") }, true)
            setText(ViewTextUtils.getStringRes(R.string.endoff_bubbles_v2))
            isOutsideTouchable = false
        }
        tipsPopup = popup
        popup.showAt(anchorView, 0, 0)
        HomeOmegaUtil.trackTipsShow("offline")

        // The count goes up only after showAt, both in memory and in preferences.
        val nextCount = currentCount + 1
        shownCount = nextCount
        DriverPreferences.getInstance2()?.putInt2(shownCountKey, nextCount)
    }
}
