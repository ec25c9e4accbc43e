package textsize

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.widget.TextViewCompat

/**
 * Lets a text shrink to fit its box, between two size resources.
 */
object TimeFormatter {
    fun layoutChangeListener(textView: TextView, @DimenRes minSize: Int, @DimenRes maxSize: Int) {
        val res = textView.resources
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            res.getDimensionPixelSize(minSize),
            res.getDimensionPixelSize(maxSize),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
    }
}
