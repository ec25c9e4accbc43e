/*
 * View helpers for image tinting, resource text colors and visibility.
 */
package ui.view

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes

fun ImageView.setImageTint(color: Int) {
    if (Color.alpha(color) == 0xFF) {
        setColorFilter(color)
        alpha = 1f
    } else {
        setColorFilter(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
        alpha = Color.alpha(color) / 255f
    }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.resources.getColor(colorRes))
}

fun View.setVisible(visible: Boolean) {
    // Hidden means GONE, so the view frees its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
