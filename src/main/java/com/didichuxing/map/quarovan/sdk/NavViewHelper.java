/*
 * Static helpers that each take a MapSkin but never read it or any other argument. The setters do
 * nothing, and the getters return fixed values: alpha 0, count 0, selected index -1, null for the
 * icons, tag and content view, and false for key dispatch.
 */
package com.didichuxing.map.quarovan.sdk;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;

public final class NavViewHelper {

    /**
     * Returns 0 whatever the skin's own getCardAlpha reports.
     */
    public static float getAlpha(MapSkin view) {
        return 0f;
    }

    public static void setNightMode(MapSkin view, boolean night) {
    }

    public static boolean dispatchKeyDown(MapSkin view, int keyCode, KeyEvent event) {
        return false;
    }

    public static void setState(MapSkin view, int state) {
    }

    public static int getCount(MapSkin view) {
        return 0;
    }

    public static int getSelectedIndex(MapSkin view) {
        return -1;
    }

    @Nullable
    public static ImageView getStartIcon(MapSkin view) {
        return null;
    }

    @Nullable
    public static ImageView getEndIcon(MapSkin view) {
        return null;
    }

    @Nullable
    public static Object getTag(MapSkin view) {
        return null;
    }

    public static void setActionClickListener(MapSkin view, View.OnClickListener listener) {
    }

    public static void updateOrderInfo(MapSkin view, @Nullable OrderInfo info) {
    }

    public static void setTrackingMode(MapSkin presenter, boolean horizontal, boolean force) {
    }

    @Nullable
    public static View getContentView(MapSkin view) {
        return null;
    }
}
