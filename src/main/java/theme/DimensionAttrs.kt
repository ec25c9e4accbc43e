package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The dimension that the context's theme gives the attribute, in pixels; 0 when the theme sets
 * none.
 */
fun Context.resolveDimensionAttr(@AttrRes attr: Int): Float {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_DIMENSION) {
        return 0f
    }
    return value.getDimension(resources.displayMetrics)
}
