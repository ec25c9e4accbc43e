/*
 * Builds GradientDrawable backgrounds: an oval, rounded rectangles with one radius or with
 * separate corner radii, and a multi-color gradient. It also reports a view's 1-based position in
 * its parent ViewGroup. Solid fills are set through AssitHookUtil.setColor, while the gradient
 * builder sets its colors on the drawable directly. Failed color parsing gives a null drawable,
 * and a failed child lookup gives -111.
 */
package com.didiglobal.driver.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.ColorInt;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.lang.ref.WeakReference;

/**
 * 辅助工具类
 */
public class DrawableUtils {

    public static GradientDrawable createOvalDrawable(@ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        AssitHookUtil.setColor(drawable, color);
        // Sets the intrinsic size to 10 by 10 pixels, which is the size used wherever the drawable
        // is shown at its own bounds.
        drawable.setSize(10, 10);
        return drawable;
    }

    public static GradientDrawable createRoundRectDrawable(@ColorInt int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // default: rectangle
        drawable.setCornerRadius(radius);
        AssitHookUtil.setColor(drawable, color);
        return drawable;
    }

    public static GradientDrawable createRoundRectDrawableWithRadii(@ColorInt int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // default: rectangle
        // GradientDrawable expects eight values here, an x and y radius for each corner in the
        // order top-left, top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(radii);
        AssitHookUtil.setColor(drawable, color);
        return drawable;
    }

    public static GradientDrawable createRoundRectDrawableFromColor(String color, float radius) {
        try {
            // A null or empty string skips parsing and returns null. A string that
            // Color.parseColor rejects throws, and the catch below also turns that into null.
            if (!TextUtils.isEmpty(color)) {
                return createRoundRectDrawable(Color.parseColor(color), radius);
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static GradientDrawable createGradientDrawable(@ColorInt int[] colors, GradientDrawable.Orientation orientation, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // default: rectangle
        drawable.setCornerRadius(radius);
        drawable.setColors(colors);
        drawable.setOrientation(orientation);
        return drawable;
    }

    /**
     * 返回View在父容器中的位置(从1开始),失败时返回-111
     */
    public static int getChildIndex(View pCurrentView) {
        try {
            ViewParent parent = pCurrentView != null ? pCurrentView.getParent() : null;
            if (parent instanceof ViewGroup) {
                // indexOfChild is 0-based, so the first child gives 1. A view that the parent does
                // not list among its children gives -1 + 1 = 0.
                int bIndex = ((ViewGroup) parent).indexOfChild(pCurrentView);
                return bIndex + 1;
            }
        } catch (Exception e) {
        }
        // Reached for a null view, a parent that is not a ViewGroup (including no parent), or any
        // exception during the lookup.
        return -111;
    }

    public static int getChildIndexFromRef(WeakReference<View> pWeakCurrentView) {
        // A null or cleared reference is passed on as null, which yields -111.
        View currentView = pWeakCurrentView != null ? pWeakCurrentView.get() : null;
        return getChildIndex(currentView);
    }
}
