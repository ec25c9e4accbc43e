/*
 * A BaseGlobalIcon whose only customization is the fixed drawable returned from imageResource.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.util.AttributeSet

class GlobalArrowIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGlobalIcon(context, attrs, defStyleAttr) {

    override val imageResource: Int
        get() = 2131232300
}
