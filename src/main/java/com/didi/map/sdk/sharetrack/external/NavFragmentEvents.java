/*
 * Static dispatch points that DefaultNavFragment forwards its calls to. Each takes the fragment
 * that raised the event first, then that call's arguments unchanged. Every body is empty, so a
 * dispatched event has no effect and needs no particular calling order.
 */
package com.didi.map.sdk.sharetrack.external;

import android.view.View;

import androidx.annotation.Nullable;

public final class NavFragmentEvents {

    public static void dispatchSolteTixStateChange(NavFragmentApi api,
            final boolean success,
            final int type) {
    }

    public static void dispatchFinish(NavFragmentApi api) {
    }

    public static void dispatchDrawerSlideForGoogleNav(NavFragmentApi api,
            float slideOffset) {
    }

    public static void dispatchForceToggleTrafficBar(NavFragmentApi api,
            boolean isShow) {
    }

    public static void dispatchModifyRoutes(NavFragmentApi api) {
    }

    public static void dispatchBottomButton(NavFragmentApi api,
            @Nullable final View buttonView) {
    }

    public static void dispatchLeftBottomForGoogleNav(NavFragmentApi api, int bottom) {
    }

    public static void dispatchRightBottomForGoogleNav(NavFragmentApi api, int bottom) {
    }
}
