/*
 * Inflates the loading-state layout into a container that fills the parent's width and wraps its
 * height; it has no state or behaviour beyond construction.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_layout_state_home_content_loading, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
