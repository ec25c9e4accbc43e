/*
 * Fades pages as the carousel scrolls. The settled page (position 0) is fully opaque. Any other
 * page's alpha drops in a straight line from 1 to 0 as its offset grows from 0 to 0.25, so an
 * offset of 0.1 gives 0.6, and larger offsets give 0. Pages beyond +1 keep their alpha.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.viewpager2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class FadeOutPageTransformer : ViewPager2.PageTransformer {

    companion object {}

    override fun transformPage(view: View, position: Float) {

        if (position > 1)
            return
        var alpha = 1f

        val raw = 1 - abs(position.toDouble())
        val maxAlpha = 1
        val minAlpha = 0.75

        alpha = max(minAlpha, raw).toFloat()
        if (position != 0f) {
            // [0, 1] 区间完成归一
            val alphaOrigin = (alpha - minAlpha.toFloat()) / (maxAlpha - minAlpha).toFloat()
            val alphaBig = alphaOrigin * 0.25f / (1 - minAlpha).toFloat()
            alpha = alphaBig.toFloat()
        }

        view.alpha = alpha
    }
}
