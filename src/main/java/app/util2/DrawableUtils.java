package app.util2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds of the collection pages, built from the colour strings ("#RRGGBB") of the server's
 * guide config.
 */
public final class DrawableUtils {
    /** Corners large enough to round a button's ends. */
    private static final float BUTTON_RADIUS = 100f;

    private DrawableUtils() {
    }

    public static int colorFromString(String color) {
        return Color.parseColor(color);
    }

    /** The colour of the string, or the fallback when it is missing or not a colour. */
    public static int parseColorOrDefault(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A filled circle in the colour. */
    public static Drawable circleDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static Drawable circleDrawableFromString(String color) {
        return circleDrawable(colorFromString(color));
    }

    /** A left-to-right gradient between the two colours, with rounded ends. */
    public static Drawable gradientFromColors(String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{colorFromString(startColor), colorFromString(endColor)});
        drawable.setCornerRadius(BUTTON_RADIUS);
        return drawable;
    }

    /** An outline in the colour with rounded ends: text in the same colour stays readable on it. */
    public static Drawable roundedDrawableFromString(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(2, colorFromString(color));
        drawable.setCornerRadius(BUTTON_RADIUS);
        return drawable;
    }
}
