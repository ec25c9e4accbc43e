/*
 * Builds the network-error state. It inflates its layout, binds the title and retry text to one
 * combined dark-mode colour action, and sends retry clicks through ViewHelper to a listener stored
 * later by setRetryListener.
 */
package com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.darkmode.DarkModeManager
import utils.ResourceUtils as ResourceColors
import app.util13.ViewHelper
import app.view.state.TextColorState
import com.didiglobal.ui.text.GlobalTextView

class NetworkErrorRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleText: GlobalTextView
    /**
     * Declared non-null, unlike the empty-state view's optional button, so this view relies on
     * tv_network_retry being present in the inflated layout.
     */
    private val retryButton: GlobalTextView
    private var retryListener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_layout_state_home_content_error_network_retry, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleText = findViewById(R.id.tv_network_title)
        retryButton = findViewById(R.id.tv_network_retry)
        DarkModeManager.bindView(
            this,
            DarkModeManager.combineActions(
                listOf(
                    TextColorState(titleText, ResourceColors.getColor(R.color.common_color_font_mask_6)),
                    TextColorState(retryButton, ResourceColors.getColor(R.color.common_color_font_mask_6))
                )
            )
        )
        // The lambda reads retryListener at click time. A listener set after construction is
        // therefore used, and a null listener turns clicks into no-ops.
        ViewHelper.setOnSafeClick(retryButton) { v ->
            retryListener?.onClick(v)
        }
    }

    fun setRetryListener(listener: OnClickListener?) {
        retryListener = listener
    }
}
