package textsize

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.widget.TextViewCompat

object TextSizeUtils {

    /**
     * Lets the text shrink to fit its view, from the largest size down to the smallest, both read
     * from dimension resources (the settings drawer's group titles).
     */
    @JvmStatic
    fun applyTextSize(textView: TextView, @DimenRes minSizeRes: Int, @DimenRes maxSizeRes: Int) {
        val res = textView.resources
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            res.getDimensionPixelSize(minSizeRes),
            res.getDimensionPixelSize(maxSizeRes),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
    }
}
