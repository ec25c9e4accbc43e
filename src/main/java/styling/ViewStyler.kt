package styling

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * Frames a view: a stroke of the given width and colour on its shape background, or on a new
 * transparent one when it has none.
 */
object ViewStyler {

    @JvmStatic
    fun setFrameColor(view: View, width: Int, @ColorInt color: Int) {
        val shape = (view.background?.mutate() as? GradientDrawable)
            ?: GradientDrawable().also { view.background = it }
        shape.setStroke(width, color)
    }

    /** Fills the view's background with the colour, its corners rounded by radius pixels. */
    @JvmStatic
    fun setBackground(view: View, radius: Int, @ColorInt color: Int) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(color)
        }
    }
}
