/*
 * Static helpers that SimpleLightNavView forwards its card operations to. Every method here has an
 * empty body or returns null, so calls made through it leave the card unchanged.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import navigation.impl.NavInfoEvent;

public final class NavViewHelper {

    /**
     * Returns null for any card and parent.
     */
    @Nullable
    public static View findNavView(NavCard view, View parent) {
        return null;
    }

    public static void showNavCard(NavCard view) {
    }

    public static void hideNavCard(NavCard view) {
    }

    public static void setOrderInfo(NavCard view, String text) {
    }

    public static void setNavButtonView(NavCard view, View navButton) {
    }

    public static void setOrderInfoText(NavCard view, String text) {
    }

    /**
     * The listener is never called, so it receives no start or end event.
     */
    public static void animateNavCard(NavCard view, long duration, Animator.AnimatorListener listener) {
    }

    public static void setNavCardVisible(NavCard view, boolean visible) {
    }

    public static void setNavStage(NavCard view, int stage) {
    }

    public static void setTrafficStage(NavCard view, int stage) {
    }

    public static void setZoomListener(NavCard view, NavInfoEvent listener) {
    }

    public static void resetNav(NavCard view) {
    }

    @Nullable
    public static ViewGroup getMessageView(NavCard view) {
        return null;
    }

}
