/*
 * Wraps one safety bubble inside a FrameLayout and forwards bindData, onPause and onResume to it.
 * The V2 bubble is used when JarvisConfig.isBubblesEnabled() is true at construction, and the
 * older one otherwise. Init adds the bubble and gives this layout wrap-content LinearLayout params
 * with 15dp side margins, a 16dp bottom margin and bottom-start gravity.
 */
package com.didiglobal.driver.home.component.safetoolskit

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import com.didiglobal.driver.comp.velvebex.bubble.SafeBubbleBaseView
import com.didiglobal.driver.comp.velvebex.bubble.viewv2.SafeBubbleBaseViewV2
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import app.core.config.ElevationUtils as ViewStyler
import safebubble.SafeBubbleController as SafeBubble

class SFHomeView(context: Context) : FrameLayout(context), SafeBubble {

    // 创建一个悬浮式工具
    var view: SafeBubble = if (JarvisConfig.isBubblesEnabled()) {
        SafeBubbleBaseViewV2(context)
    } else {
        SafeBubbleBaseView(context)
    }

    init {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = DimenResolver.dpToPx(15)
        params.marginEnd = DimenResolver.dpToPx(15)
        params.bottomMargin = DimenResolver.dpToPx(16)
        params.gravity = Gravity.BOTTOM or Gravity.START
        // Both bubble types are treated as Views here; the cast throws if the chosen one is not.
        addView(view as View)
        layoutParams = params
        // The 10dp shadow goes on the inner bubble, not on this wrapper.
        ViewStyler.applyShadow(
            view as View,
            DimenResolver.dpToPx(10).toFloat(), ResourceColors.getColor(R.color.text_white)
        )
    }

    /**
     * Only forwards; this wrapper keeps no data of its own.
     */
    override fun bindData(data: SFDetailBean?) {
        view.bindData(data)
    }

    override fun onPause() {
        view.onPause()
    }

    override fun onResume() {
        view.onResume()
    }

}
