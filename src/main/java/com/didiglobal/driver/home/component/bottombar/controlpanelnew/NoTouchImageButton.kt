/*
 * Image button that ignores touch: dispatchTouchEvent returns false without calling super, so
 * touch never presses or clicks it and the event passes on.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton

class NoTouchImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false // 完全阻断所有触摸事件
    }
}
