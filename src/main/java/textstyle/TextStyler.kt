package textstyle

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.darkmode.DarkModeManager

/**
 * Gives a text its day colour now and switches it with the app's night mode.
 */
object TextStyler {
    fun applyThemeColors(textView: TextView, @ColorRes dayColor: Int, @ColorRes nightColor: Int) {
        textView.setTextColor(ContextCompat.getColor(textView.context, dayColor))
        DarkModeManager.bindView(textView, object : DarkModeManager.ThemeAction() {
            override fun deactivate() {
                textView.setTextColor(ContextCompat.getColor(textView.context, dayColor))
            }

            override fun apply() {
                textView.setTextColor(ContextCompat.getColor(textView.context, nightColor))
            }
        })
    }
}
