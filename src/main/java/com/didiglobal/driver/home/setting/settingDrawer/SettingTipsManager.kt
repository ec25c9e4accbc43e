/*
 * Shows a single tips popup below an anchor view and keeps it in place as the anchor moves.
 * showTips creates the popup lazily, shows it and schedules its dismissal. While the popup is
 * shown, a draw listener on the anchor repositions it, and detaching the anchor dismisses it.
 * Dismissal removes the draw listener and clears the shared popup field, so the next showTips
 * builds a new popup. Tips with duration 0 are shown once, tracked by a stored flag.
 */
package com.didiglobal.driver.home.setting.settingDrawer

import android.view.View
import android.view.ViewTreeObserver
import com.didi.sdk.util.HandlerUtils
import app.util13.DimenResolver
import popup.TipsPopupWindow
import app.tracking2.SharedPrefs
import java.lang.ref.WeakReference

class SettingTipsManager {
  @Volatile
  private var popup: TipsPopupWindow? = null

  private fun createPopup(tipInfo: TipInfo) {
      val anchor = tipInfo.view.get() ?: return
      val ctx    = anchor.context

      // Assigned to the field at once so showTips can read it after createPopup returns. If the
      // anchor was already collected, nothing is created and showTips returns.
      val newPop = TipsPopupWindow(ctx).also { popup = it }.apply {
          setLayoutRes(R.color.bg_text_popup_light)
          setOutsideTouchable(false)
          setTouchListener({ /* no-op */ }, true)
          setTipsText(tipInfo.text)
      }

      anchor.addOnAttachStateChangeListener(DismissOnDetachListener(anchor, newPop))

      val drawListener = ViewTreeObserver.OnDrawListener {
          if (newPop.isShowing) updatePopupPosition(tipInfo)
      }.also { anchor.viewTreeObserver.addOnDrawListener(it) }

      newPop.setOnDismissListener {
          anchor.viewTreeObserver.removeOnDrawListener(drawListener)
          popup = null
      }
  }

  private class DismissOnDetachListener(
      private val view: View,
      private val popup: TipsPopupWindow
  ) : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {}
      override fun onViewDetachedFromWindow(v: View) {
          view.removeOnAttachStateChangeListener(this)
          if (popup.isShowing) popup.dismiss()
      }
  }

  private fun updatePopupPosition(tipInfo: TipInfo) {
      val anchorView = tipInfo.view.get() ?: return
      val currentPopup = popup ?: return
      if (!currentPopup.isShowing) return

      val anchorPos = IntArray(2).also { anchorView.getLocationOnScreen(it) }
      val popupW    = currentPopup.contentView.measuredWidth
      val popupH    = currentPopup.contentView.measuredHeight
      val gapPx     = DimenResolver.dpToPx(-10)

      // Centers the popup under the anchor and lifts it by 10 dp. For example, an anchor at x=100
      // with width 200 and a popup 120 wide gives x=140.
      val x = anchorPos[0] + (anchorView.width - popupW) / 2
      val y = anchorPos[1] + anchorView.height + gapPx

      currentPopup.update(x, y, -1, -1)
  }

  @Synchronized
  fun showTips(tipInfo: TipInfo) {
      // tips with duration 0 are only shown until their stored flag is set
      if (tipInfo.duration == 0 && isTipShown(tipInfo.tag)) return

      // An existing popup is reused as it is, keeping the text and listeners of the tip that
      // created it.
      if (popup == null) createPopup(tipInfo)
      val anchor       = tipInfo.view.get() ?: return
      val popupRef     = popup ?: return

      popupRef.showBelow(anchor, 0, DimenResolver.dpToPx(-10))

      if (tipInfo.duration == 0) {
          markTipShown(tipInfo.tag)
      }
      // Dismissal always comes 5000 ms later, whatever the duration. It targets the captured
      // window, not whatever the field holds by then.
      HandlerUtils.postDelayed(
          {
              dismissPopup(popupRef)
          },
          5000L
      )
  }

  private fun isTipShown(tag: String): Boolean {
      return SharedPrefs.getBoolean("app_visit_info", "tips_$tag", false)
  }

  private fun markTipShown(tag: String) {
      SharedPrefs.putBoolean("app_visit_info", "tips_$tag", true)
  }

  private fun dismissPopup(popup: TipsPopupWindow) {
      if (popup.isShowing) {
          popup.dismiss()
      }
  }

  class TipInfo(
      val tag: String,
      val view: WeakReference<View>,
      val text: String,
      val duration: Int,
  )
  companion object {
    @JvmStatic
    val instance: SettingTipsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SettingTipsManager()
    }
  }
}
