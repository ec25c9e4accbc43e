package app.core.config;

import android.os.Build;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Sets or clears a view's shadow. It toggles outline clipping, sends elevation to CardView's own
 * card elevation when the view is one and to plain view elevation otherwise, and on API 28 and
 * later also sets the spot shadow color.
 */
public class ElevationUtils {
    /**
     * 应用投影
     *
     * @param view 投影View
     * @param elevation  投影大小
     * @param color 投影颜色,比如：Color.GRAY
     */
    public static void applyShadow(View view, float elevation, int color) {
        view.setClipToOutline(true);
        // 判断CardView
        if (view instanceof CardView) {
            ((CardView) view).setCardElevation(elevation);
        } else {
            view.setElevation(elevation);
        }

        // Spot shadow color exists only from API 28, so older devices keep their default shadow
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineSpotShadowColor(color);
        }
    }

    /**
     * 移除投影
     *
     * @param view 投影View
     */
    public static void removeShadow(View view) {
        view.setClipToOutline(false);
        // 判断CardView
        if (view instanceof CardView) {
            ((CardView) view).setCardElevation(0);
        } else {
            view.setElevation(0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineSpotShadowColor(0);
        }
    }
}
