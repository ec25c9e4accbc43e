/*
 * Helpers for right-to-left layouts. They decide the text direction from the app's chosen locale
 * and mark drawables to mirror themselves. isRtl prefers the locale from LanguageManager and uses
 * the system default when that lookup throws or returns null. getMirroredDrawable loads a
 * resource, mutates it and sets auto-mirroring on it through mirror.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;

import com.didichuxing.driver.sdk.lang.LanguageManager;

import java.util.Locale;

public class RtlUtils {

    /**
     * Any exception from the language lookup is swallowed, so this method still answers from the
     * default locale.
     */
    public static boolean isRtl() {
        Locale locale = null;
        try {
            locale = LanguageManager.getInstance().getLocale();
        } catch (Exception ignored) {
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 获取镜像图片
     */
    @Nullable
    public static Drawable getMirroredDrawable(Context ctx, int resId) {
        if (ctx == null) {
            return null;
        }
        try {
            Drawable srcDrawable = ResourcesCompat.getDrawable(ctx.getResources(), resId, null);
            // mutate gives this drawable its own state, so setting auto-mirroring does not change
            // other drawables loaded from the same resource.
            return mirror(srcDrawable == null ? null : srcDrawable.mutate());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static Drawable mirror(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Does not flip the image now. The drawable draws mirrored only when its layout direction
        // is RTL.
        drawable.setAutoMirrored(true);
        return drawable;
    }

}
