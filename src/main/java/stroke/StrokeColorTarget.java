/*
 * Implemented by views that accept a border color resolved by ClipRoundHelper.applyStrokeState.
 */
package stroke;

import androidx.annotation.ColorInt;

public interface StrokeColorTarget {

    void setStrokeColor(@ColorInt int color);
}
