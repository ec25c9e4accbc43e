/*
 * A LinearLayout that calls onLayoutListener after every layout pass, once the superclass has
 * positioned its children, so the listener sees their final positions.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class LayoutListenLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onLayoutListener: (() -> Unit)? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        onLayoutListener?.invoke()
    }
}
