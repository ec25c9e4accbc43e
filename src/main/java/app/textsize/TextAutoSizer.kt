/*
 * Turns on uniform text auto-sizing for a TextView, limited to minSize through maxSize in sp with
 * 1 sp steps; for example, 12 and 16 allow 12, 13, 14, 15 and 16 sp.
 */
package app.textsize

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

object TextAutoSizer {
    fun applyAutoSize(textView: TextView, minSize: Int, maxSize: Int) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            minSize,
            maxSize,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
    }
}
