/*
 * On each global layout pass, compares the window's visible frame with the root view height to
 * judge whether the soft keyboard is up, and tells the one registered listener.
 */
package com.didi.payment.base.utils

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

/**
 * 输入法键盘变化监听器
 *
 */
class KeyboardChangeListener(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    private var listener: KeyBoardListener? = null
    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val height = rootView.rootView.height
        // With height 2000 and a visible bottom of 1400, 600 px are hidden, which is over 500, so
        // the keyboard counts as shown; this fires on every layout pass, not only on changes.
        if (height - rect.bottom > height * 0.25) { // 如果视图可见高度小于根视图高度的75%，认为键盘可见
            Log.e("ddf-card2", "show Keyboard")
            listener?.onKeyboardChange(true)
        } else {
            Log.e("ddf-card2", "hide Keyboard")
            listener?.onKeyboardChange(false)
        }
    }

    fun setKeyBoardListener(keyBoardListen: KeyBoardListener) {
        listener = keyBoardListen
    }

    interface KeyBoardListener {
        /**
         * 当键盘弹出隐藏的时候会调用此方法。
         *
         * @param isShow 否显示
         */
        fun onKeyboardChange(isShow: Boolean)
    }
}
