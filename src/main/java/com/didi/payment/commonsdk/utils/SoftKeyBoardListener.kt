/*
 * Detects the soft keyboard opening and closing in an Activity by watching the decor view's
 * visible display height on each global layout pass. init registers the layout listener. The first
 * pass records a baseline height, and later passes compare against it. A change of more than 200
 * pixels fires both the interface listener and the matching lambda, then becomes the new baseline.
 */
package com.didi.payment.commonsdk.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

class SoftKeyBoardListener(val activity: Activity) {
    private var rootViewVisibleHeight = 0//纪录根视图的显示高度
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null
    var onKeyboardShown: ((Int) -> Unit)? = null
    var onKeyboardHidden: ((Int) -> Unit)? = null

    /**
     * Each call adds another layout listener, so calling this more than once makes every callback
     * fire once per registration.
     */
    fun init() {
        //获取Activity的根视图
        val decorView: View = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            decorView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // Zero means no baseline has been recorded yet, so the first layout pass only stores
            // the height and reports nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度没有变化，可以看作软键盘显示/隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            //软键盘显示
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener?.keyBoardShow()
                }
                onKeyboardShown?.invoke(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //软键盘隐藏
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener?.keyBoardHide()
                }
                onKeyboardHidden?.invoke(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }

    /**
     * Only the interface listener is dropped; the lambda callbacks and the registered layout
     * listener stay active.
     */
    fun clear() {
        onSoftKeyBoardChangeListener = null
    }

    fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow()
        fun keyBoardHide()
    }
}
