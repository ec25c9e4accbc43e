/*
 * Sets view backgrounds from drawable resources. Below Android O, each resource id maps to one
 * Drawable, kept in a lazily created static SparseArray and shared across views. On O and later,
 * resources load normally.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class DrawableCache {
    private static SparseArray<Drawable> drawableCache;

    /**
     * Does nothing on O and later, where the cache is never filled; below O it empties and drops
     * the map.
     */
    public static void clearCache() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }

        if (null != drawableCache) {
            drawableCache.clear();
            drawableCache = null;
        }
    }

    @NonNull
    private static Drawable getCachedDrawable(Context context, @DrawableRes int drawableId) {
        if (null == drawableCache) {
            drawableCache = new SparseArray<>();
        }

        Drawable rst = drawableCache.get(drawableId);
        if (null == rst) {
            // Loaded once per id; later calls return this same instance until clearCache.
            rst = context.getResources().getDrawable(drawableId);
            drawableCache.put(drawableId, rst);
        }

        return rst;
    }

    public static void setCachedBackground(@NonNull View view, @DrawableRes int drawableId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setBackgroundResource(drawableId);
            return;
        }

        view.setBackgroundDrawable(getCachedDrawable(view.getContext(), drawableId));
    }
}
