package utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import appcontext.AppContextHolder;

/**
 * The application's colours, drawables, sizes and texts for the face and document capture screens.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContextHolder.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContextHolder.getContext(), resId);
    }

    public static String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    public static android.content.res.Resources getResources() {
        return AppContextHolder.getContext().getResources();
    }

    public static int getDimensionPixelSize(int resId) {
        return AppContextHolder.getContext().getResources().getDimensionPixelSize(resId);
    }
}
