/*
 * An icon view that takes all its behavior from BaseGlobalIcon and only supplies the solid ring
 * graphic as its drawable.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.util.AttributeSet

class GlobalSolidRingIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseGlobalIcon(context, attrs, defStyleAttr) {

    override val imageResource: Int get() = R.drawable.ic_global_solid_ring_graphic
}
