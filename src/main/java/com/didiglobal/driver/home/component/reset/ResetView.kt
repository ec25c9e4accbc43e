package com.didiglobal.driver.home.component.reset

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.didiglobal.driver.home.R

/**
 * The home map's reset button: shown while the map has been moved off the driver. Its presenter
 * handles the tap.
 */
class ResetView(context: Context, landscape: Boolean) : FrameLayout(context) {

    val button: ImageView = ImageView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
        button.setImageResource(R.drawable.recenter)
        button.contentDescription = context.getString(R.string.home_reset_location)
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    fun show(shown: Boolean) {
        visibility = if (shown) View.VISIBLE else View.GONE
    }
}
