/*
 * Looks up a color from a theme attribute on a Context, giving 0 when the attribute yields no
 * color.
 */
package ui.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class ThemeColorResolver {

    @ColorInt
    public static int resolveColor(@NonNull Context context, @AttrRes int colorAttrId) {
        int[] attrs = new int[]{colorAttrId};
        TypedArray a = context.obtainStyledAttributes(new TypedValue().data, attrs);
        int themeColor = a.getColor(0, 0);
        // The TypedArray is recycled right after the read, as obtainStyledAttributes requires.
        a.recycle();
        return themeColor;
    }

    @ColorInt
    public static int getAccentColor(@NonNull Context context) {
        return resolveColor(context, 2130968970);
    }
}
