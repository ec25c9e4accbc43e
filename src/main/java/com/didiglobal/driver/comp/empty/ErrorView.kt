/*
 * A full-size error view showing an icon, title, description and a retry button, with its colours
 * registered for dark-mode switching. A retry click swaps which of the two loading views is
 * visible and then hands the click to the retry listener set by the caller. Attaching the view to
 * a window swaps them back, so each attach starts in the same visual state.
 */
package com.didiglobal.driver.comp.empty

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.darkmode.DarkModeManager
import app.view.state.BackgroundColorState
import app.view.state.TextColorState
import utils.ResourceUtils as ResourceColors
import uikit.hideView
import uikit.setOnClick
import uikit.showView

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val descView: TextView
    private val iconView: ImageView
    private val loadingView: View
    private val progressBar: ProgressBar
    private val retryView: TextView
    private var retryListener: OnClickListener? = null
    private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.global_list_error_view, this)
        // -1 is MATCH_PARENT, so the view asks to fill its parent in both directions unless a
        // parent later supplies its own params.
        layoutParams = LayoutParams(-1, -1)
        progressBar = findViewById(R.id.global_list_retry_loading)
        loadingView = findViewById(R.id.global_list_retry_loading_without_bg)
        iconView = findViewById(R.id.global_list_error_iv)
        titleView = findViewById(R.id.global_list_error_title)
        descView = findViewById(R.id.global_list_error_des)
        retryView = findViewById(R.id.global_list_retry)

        // The three colour states are merged into one binding on this view, and each colour is
        // resolved once, here, at construction.
        DarkModeManager.bindView(
            this, DarkModeManager.combine(
                listOf(
                    TextColorState(
                        titleView,
                        ResourceColors.getColor(com.didiglobal.driver.comp.R.color.text_primary)
                    ),
                    TextColorState(
                        descView,
                        ResourceColors.getColor(com.didiglobal.driver.comp.R.color.text_secondary)
                    ),
                    BackgroundColorState(
                        this,
                        ResourceColors.getColor(R.color.comp_base_weather_card_bg)
                    ),
                )
            )
        )

        // The visibility swap happens before the listener is called, so the loading state shows
        // even when no listener is set.
        setOnClick(retryView) {
            showView(loadingView)
            hideView(progressBar)
            retryListener?.onClick(it)
        }
    }

    /**
     * This undoes the swap made by a retry click: on every attach, loadingView is hidden and
     * progressBar shown again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideView(loadingView)
        showView(progressBar)
    }

    fun setErrorIcon(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
    }

    fun setErrorIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    fun setErrorDes(des: String?) {
        descView.text = des
    }

    /**
     * The click handler reads this field at click time, so the listener can be set, replaced or
     * cleared with null at any time after construction.
     */
    fun setRetryListener(listener: OnClickListener?) {
        this.retryListener = listener
    }

    fun setRetryText(text: String?) {
        retryView.text = text
    }
}
