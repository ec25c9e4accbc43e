/*
 * Shows a spinner that rotates endlessly while the view is visible. startLoading shows the view
 * and starts the rotation; stopLoading clears the animation and hides the view with GONE.
 */
package com.didi.map.sdk.sharetrack.external.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.didiglobal.R

class NavLoadingView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = -1
) : LinearLayout(context, attrs, defStyle) {

    private var spinnerView: ImageView? = null

    init {
        orientation = HORIZONTAL
        val view = inflate(context, R.layout.common_navigation_loading_layout, this)
        if (view != null) {
            spinnerView = view.findViewById(R.id.iv_spinner)
        }
    }

    fun stopLoading(animate: Boolean) {
        spinnerView?.clearAnimation()
        this.visibility = GONE
    }

    fun startLoading(animate: Boolean) {
        // Returns early when already visible, so repeated calls don't restart the rotation. A view
        // made visible by other means therefore won't spin.
        if (this.visibility == VISIBLE) {
            return
        }
        this.visibility = VISIBLE
        val rotateAnimation = RotateAnimation(
            0F,
            360.0F,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // One full turn around the image center every 500 ms, repeated until cleared.
        rotateAnimation.duration = 500
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        spinnerView?.startAnimation(rotateAnimation)
    }

}
