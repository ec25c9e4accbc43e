/*
 * Inflates a centred, vertical empty-state layout. Its title, and an optional retry button, get
 * dark-mode text colours. A click on the button goes to whatever listener setRetryListener last
 * stored.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.darkmode.DarkModeManager
import utils.ResourceUtils as ResourceColors
import app.util13.ViewHelper
import app.view.state.TextColorState
import com.didiglobal.ui.text.GlobalTextView

class EmptyContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Read when the button is clicked, not when the click handler is wired, so a listener set or
     * replaced after construction takes effect. A null listener makes clicks do nothing.
     */
    private var retryListener: View.OnClickListener? = null
    private val title: GlobalTextView
    private var retryButton: GlobalTextView?

    init {
        LayoutInflater.from(context).inflate(R.layout.home_layout_state_home_content_empty, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        title = findViewById(R.id.tv_title)
        // This lookup is nullable. If the inflated layout has no btnRetry view, no click handler
        // or colour binding is attached, and the retry listener is never called.
        retryButton = findViewById<GlobalTextView>(R.id.btnRetry)?.apply {
            ViewHelper.setOnSafeClick(this) { v -> retryListener?.onClick(v) }
            DarkModeManager.bindView(this, TextColorState(this, ResourceColors.getColor(R.color.common_color_font_mask_6)))
        }

        DarkModeManager.bindView(
            this,
            DarkModeManager.combineActions(
                listOf(TextColorState(title, ResourceColors.getColor(R.color.common_color_font_mask_6)))
            )
        )
    }

    fun setRetryListener(listener: View.OnClickListener?) {
        retryListener = listener
    }
}
