/*
 * Builds a full-width top bar, 60dp plus the status bar height tall, that starts hidden and
 * shifted up by its own height. It fades and slides into place as a bottom sheet is dragged past a
 * fade threshold. The presenter passes in the sheet behavior through bindBottomSheetBehavior,
 * which installs one slide callback, and only that callback moves, fades, shows or hides the bar.
 * Tapping the icon or the title posts a half-expanded state request to the default EventBus.
 */
package com.didiglobal.driver.home.component.bottomsheetbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import app.darkmode.DarkModeManager
import app.view.state.BackgroundColorState
import app.view.state.ImageDrawableState
import app.view.state.TextColorState
import com.didiglobal.driver.core.support.util.SystemUtils2
import com.didiglobal.driver.home.component.bottomsheet.view.GDHomeXPopupV2
import com.didiglobal.ui.text.GlobalTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import utils.ResourceUtils as ResourceColors
import models.BottomSheetChangeStateEvent
import org.greenrobot.eventbus.EventBus
import pay.ViewFactoryProxy
import ui.extensions.dpToPx

class BottomSheetBarView(context: Context) : RelativeLayout(context) {


    /**
     * Keeps repeated binds from stacking callbacks that would each rewrite alpha and translation.
     */
    private var callbackAttached = false
    private val statusBarHeight = SystemUtils2.getStatusBarHeight()
    /**
     * Pixel height of the bar, and also the distance it slides. The content gets the status bar
     * height as top padding, so 60dp stay usable below it.
     */
    private val bottomBarHeight = dpToPx(60f) + statusBarHeight
    private val contentLayout: RelativeLayout


    init {

        ViewFactoryProxy.getInstance()
            .createViewNoAttach(this.context, this, R.layout.view_bottom_sheet_bar)
        contentLayout = findViewById(R.id.bottom_sheet_bar_layout)
        // Icon and title are pushed down by half the status bar height, so a 48 px status bar
        // shifts them 24 px.
        val offset = statusBarHeight/2f
        findViewById<ImageView>(R.id.bottom_sheet_bar_icon)?.run {

            setOnClickListener { onIconClick(it) }
            ResourcesCompat.getDrawable(resources, R.drawable.ic_bottom_arraw, null)?.let {
                DarkModeManager.bindView(this, ImageDrawableState(this, it))
            }
            translationY = offset
        }
        findViewById<GlobalTextView>(R.id.bottom_sheet_bar_title)?.run {
            translationY = offset
            setOnClickListener { onTextClick(it) }
        }

        visibility = View.GONE
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomBarHeight)
        contentLayout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomBarHeight)
        // Starts fully above its resting place, which matches what onSlide sets for a rate of 0.
        translationY = -bottomBarHeight * 1f
        contentLayout.setPadding(0, statusBarHeight, 0, 0)

    

        setOnClickListener { onRootClick(it) }
        setBackgroundColor(ResourceColors.getColor(R.color.ui_charts_global_color_tx_primary_FF))
        DarkModeManager.bindView(this, BackgroundColorState(this,
            ResourceColors.getColor(R.color.ui_charts_global_color_tx_white_private_FF),
            ResourceColors.getColor(R.color.ui_charts_global_color_tx_primary_FF)
        ))
        findViewById<GlobalTextView>(R.id.bottom_sheet_bar_title)?.run {
            DarkModeManager.bindView(this,TextColorState(this,
                ResourceColors.getColor(R.color.ui_charts_global_color_tx_primary_30),
                ))
        }

    }

    fun bindBottomSheetBehavior(bottomSheetBehavior: GDHomeXPopupV2.CustomBottomBehavior) {
        if (!callbackAttached) {
            callbackAttached = true
            bottomSheetBehavior.addBottomSheetCallback(BottomSheetSlideCallback(bottomSheetBehavior,this))

        }
    }

    // 拦截点击，避免穿透到下层视图
    private fun onRootClick(v: View) {

    }

    private fun onIconClick(v: View) {

        EventBus.getDefault().post(BottomSheetChangeStateEvent(BottomSheetBehavior.STATE_HALF_EXPANDED))
    }

    private fun onTextClick(v: View) {

        EventBus.getDefault().post(BottomSheetChangeStateEvent(BottomSheetBehavior.STATE_HALF_EXPANDED))
    }

    /**
     * Maps slideOffset to the bar's alpha and translation. At or below the behavior's fade ratio
     * the bar is transparent, at 1 it sits fully in place, and in between rate grows linearly.
     */
    private class BottomSheetSlideCallback(
        private val behavior: GDHomeXPopupV2.CustomBottomBehavior,
        private val barView: BottomSheetBarView
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val fadeRatio = behavior.getFadeRatio()
            if (slideOffset <= fadeRatio) {
                barView.alpha = 0f
            } else if (slideOffset >= 1f) {
                barView.translationY = 0f
                barView.alpha = 1f
            } else {
                val range = 1f - fadeRatio
                // Example: fadeRatio 0.5 and slideOffset 0.75 give range 0.5 and rate 0.5, so the
                // bar is half transparent and raised by half of bottomBarHeight. The 0.001 floor
                // avoids dividing by zero when fadeRatio is 1, and any rate outside 0..1 is
                // treated as 0.
                var rate = (slideOffset - fadeRatio) / range.coerceAtLeast(0.001f)
                if (rate < 0 || rate > 1) {
                    rate = 0f
                }
                barView.translationY = -(1 - rate)*barView.bottomBarHeight
                barView.alpha = rate
            }
            // Switches to GONE once alpha drops to 0 and back to VISIBLE once it rises above 0. An
            // INVISIBLE bar is left as it is.
            if (barView.alpha <= 0f && barView.visibility == View.VISIBLE) {
                barView.visibility = View.GONE
            } else if (barView.alpha > 0f && barView.visibility == View.GONE) {
                barView.visibility = View.VISIBLE
            }
        }

    }
}
