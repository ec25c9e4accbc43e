/*
 * Maps UI needs to drawable resource ids, colors, scales and pixel sizes for the map and
 * navigation screens. Each method is a stateless static lookup keyed on its arguments and on
 * global state: the navigation model from NavModelChecker, the revision flag from
 * HawaiiRevisionHelper, and night mode. Results that depend on the navigation model are only as
 * current as the last model set through DeviceCapability, and getCarIcon triggers vendor
 * initialization itself through isNavEnabled.
 */
package com.didichuxing.map.quarovan.sdk;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.didi.map.sdk.nav.car.driver.AnimConfig;
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;

import map.nav.NavModelChecker;
import app.device.DensityUtil;

public class IconResolver {

    @DrawableRes
    public static int getCarIcon(Context context) {
        // Any Throwable from vendor initialization or the night-mode check falls back to the
        // default car icon, the same result as when DiDi navigation is not active.
        try {
            if (DeviceCapability.isNavEnabled()) {
                return NightModeHelper.isNightModeActive(context) ? 2131232471 : 2131232470;
            }
        } catch (Throwable e) {
        }
        return 2131234003;
    }

    @ColorInt
    public static int getRouteColor() {
        // Only the Google map with Google navigation model gets the first color; every other
        // model, including DiDi map with Google navigation, gets the second.
        return NavModelChecker.isGMapGNav() ? 0xFF99DDFF : 0xFFAFBAFC;
    }

    /**
     * A different route takes precedence over both the revision flag and the navigating state.
     */
    @DrawableRes
    public static int getRouteIcon(boolean isDiffRoute, boolean isNavigating) {
        if (isDiffRoute) return 2131233911;
        return HawaiiRevisionHelper.getInstance().isRevision()
                ? (isNavigating ? 2131233914 : 2131233913)
                : 2131233915;
    }

    /**
     * Same precedence as getRouteIcon: a different route wins, then the revision flag, then the
     * navigating state.
     */
    @DrawableRes
    public static int getMarkerRouteIcon(boolean isDiffRoute, boolean isNavigating) {
        if (isDiffRoute) return 2131233912;
        return HawaiiRevisionHelper.getInstance().isRevision()
                ? (isNavigating ? 2131234034 : 2131234033)
                : 2131234036;
    }

    /**
     * The default is the light-theme variant of the revised icon.
     */
    @DrawableRes
    public static int getDefaultIcon() {
        return getRevisedIcon(false);
    }

    /**
     * The dark-theme flag only has an effect when the revision is on; without it both themes share
     * one icon.
     */
    @DrawableRes
    public static int getRevisedIcon(boolean isDarkTheme) {
        return HawaiiRevisionHelper.getInstance().isRevision()
                ? (isDarkTheme ? 2131233917 : 2131233916)
                : 2131233919;
    }

    @DrawableRes
    public static int getArrowIcon() {
        // With the revision on, this returns the same id as getRevisedIcon(false).
        return HawaiiRevisionHelper.getInstance().isRevision() ? 2131233916 : 2131233918;
    }

    @DrawableRes
    public static int getFixedIcon(int i) {
        return 2131234010;
    }

    /**
     * Selects first by status code, then by night, then by revision; for example, status 200 at
     * night with revision gives 2131234072. Codes other than 2, 100, 200 and 600 return -1, which
     * is not a resource id, so callers must check for it before use.
     */
    @DrawableRes
    public static int getStatusIcon(int statusType, boolean isNeedNight, boolean isRevision) {
        switch (statusType) {
            case 2:
                return isNeedNight
                        ? (isRevision ? 2131234070 : 2131234057)
                        : (isRevision ? 2131234069 : 2131234056);
            case 100:
                return isNeedNight
                        ? (isRevision ? 2131234068 : 2131234049)
                        : (isRevision ? 2131234067 : 2131234048);
            case 200:
                return isNeedNight
                        ? (isRevision ? 2131234072 : 2131234061)
                        : (isRevision ? 2131234071 : 2131234060);
            case 600:
                return isNeedNight
                        ? (isRevision ? 2131234074 : 2131234065)
                        : (isRevision ? 2131234073 : 2131234064);
            default:
                return -1;
        }
    }

    @DrawableRes
    public static int getDefaultMarkerIcon() {
        return getMarkerIconOf(false);
    }

    /**
     * As with getRevisedIcon, the dark-theme choice applies only when the revision is on.
     */
    @DrawableRes
    public static int getMarkerIconOf(boolean isDarkTheme) {
        return HawaiiRevisionHelper.getInstance().isRevision()
                ? (isDarkTheme ? 2131234038 : 2131234037)
                : 2131234041;
    }

    @DrawableRes
    public static int getAltMarkerIcon() {
        // With the revision on, this equals the light variant of getMarkerIconOf.
        return HawaiiRevisionHelper.getInstance().isRevision() ? 2131234037 : 2131234039;
    }

    /**
     * Covers two more codes than getStatusIcon, 400 and 402, and has no revision variant. Unknown
     * states return -1.
     */
    @DrawableRes
    public static int getOrderStateIcon(int orderState, boolean isDarkTheme) {
        switch (orderState) {
            case 2:
                return isDarkTheme ? 2131234058 : 2131234055;
            case 400:
                return isDarkTheme ? 2131234052 : 2131234051;
            case 402:
                return isDarkTheme ? 2131234054 : 2131234053;
            case 100:
                return isDarkTheme ? 2131234050 : 2131234047;
            case 200:
                return isDarkTheme ? 2131234062 : 2131234059;
            case 600:
                return isDarkTheme ? 2131234066 : 2131234063;
            default:
                return -1;
        }
    }


    @DrawableRes
    public static int getOverviewIcon(boolean isDiffRoute) {
        return isDiffRoute ? 2131234025 : 2131234024;
    }

    @DrawableRes
    public static int getLocateIcon(boolean isRecalculate) {
        return isRecalculate ? 2131234017 : 2131234016;
    }

    @DrawableRes
    public static int getRecenterIcon(boolean isCentered) {
        return isCentered ? 2131234027 : 2131234026;
    }

    @DrawableRes
    public static int getZoomInIcon() {
        return 2131234002;
    }

    @DrawableRes
    public static int getZoomOutIcon() {
        return 2131234004;
    }

    @DrawableRes
    public static int getCompassIcon() {
        return 2131234075;
    }

    @DrawableRes
    public static int getTrafficIcon(boolean traffic) {
        return traffic ? 2131234019 : 2131234018;
    }

    /**
     * Either flag forces 0.5; only with both false, for example needHalfScale false and no
     * revision, is it 0.75.
     */
    public static float getMapScale(boolean needHalfScale) {
        return (needHalfScale || HawaiiRevisionHelper.getInstance().isRevision()) ? 0.5f : 0.75f;
    }

    /**
     * Both Google-navigation models get 8dp, and every other model, including DiDi navigation,
     * gets 6dp.
     */
    public static int getPaddingSize(Context context) {
        if (NavModelChecker.isDMapGNav()) {
            return DensityUtil.dp2pxInt(context, 8);
        }
        if (NavModelChecker.isGMapGNav()) {
            return DensityUtil.dp2pxInt(context, 8);
        }
        return DensityUtil.dp2pxInt(context, 6);
    }


    public static float getRevisionScale() {
        return HawaiiRevisionHelper.getInstance().isRevision() ? 0.72f : 0.75f;
    }


    /**
     * The two Google-navigation models take their sizes from AnimConfig defaults converted by
     * dp2px; any other model falls back to 6dp through dp2pxInt.
     */
    public static int getIconSize(Context context) {
        if (NavModelChecker.isDMapGNav()) {
            return DensityUtil.dp2px(context, AnimConfig.DriverNavDefaults.getDMapGNavIconSize());
        }
        if (NavModelChecker.isGMapGNav()) {
            return DensityUtil.dp2px(context, AnimConfig.DriverNavDefaults.getGMapGNavIconSize());
        }
        return DensityUtil.dp2pxInt(context, 6);
    }

    @ColorInt
    public static int getThemeColor() {
        // DiDi map with Google navigation is tested first, then Google map with Google navigation,
        // and all remaining models get the third color.
        return NavModelChecker.isDMapGNav() ? 0xFF35B15F
                : (NavModelChecker.isGMapGNav() ? 0xFF33BBFF : 0xFF4254FB);
    }
    /** The pickup (start) marker's icon. */
    @DrawableRes
    public static int getAboardIcon(boolean nightMode) {
        return nightMode ? R.drawable.map_marker_aboard_night : R.drawable.map_marker_aboard_day;
    }

    /** The destination marker's icon. */
    @DrawableRes
    public static int getDestIcon(boolean nightMode) {
        return nightMode ? R.drawable.map_marker_dest_night : R.drawable.map_marker_dest_day;
    }

    /** Start and destination icons are anchored at their bottom edge. */
    public static float getEndpointAnchorY() {
        return 1.0f;
    }

    /** Special pass points stand on their point like the end points; side points are centred. */
    public static float getPassAnchorY(boolean special) {
        return special ? 1.0f : 0.5f;
    }

    @DrawableRes
    public static int getLeftPassIcon(boolean special, boolean nightMode) {
        // A special point uses the same icon on either side; only ordinary points differ between
        // left and right.
        if (special) {
            return nightMode ? R.drawable.map_pass_special_night : R.drawable.map_pass_special_day;
        }
        return nightMode ? R.drawable.map_pass_left_night : R.drawable.map_pass_left_day;
    }

    @DrawableRes
    public static int getRightPassIcon(boolean special, boolean nightMode) {
        // Mirrors getLeftPassIcon: special points share one icon, and ordinary ones use the
        // right-side pair.
        if (special) {
            return nightMode ? R.drawable.map_pass_special_night : R.drawable.map_pass_special_day;
        }
        return nightMode ? R.drawable.map_pass_right_night : R.drawable.map_pass_right_day;
    }

    /** The route's own pass points, shown only. */
    @DrawableRes
    public static int getPassPointIcon() {
        return R.drawable.map_pass_point;
    }

    /** The one temporary marker; every type shares it. */
    @DrawableRes
    public static int getTempMarkerIcon(int type, boolean nightMode) {
        return nightMode ? R.drawable.map_temp_marker_night : R.drawable.map_temp_marker_day;
    }

    /** A cached order marker; the blue one marks the selected order. */
    @DrawableRes
    public static int getCachedMarkerIcon(int type, boolean nightMode, boolean blueIcon) {
        if (blueIcon) {
            return nightMode ? R.drawable.map_cached_marker_blue_night : R.drawable.map_cached_marker_blue_day;
        }
        return nightMode ? R.drawable.map_cached_marker_night : R.drawable.map_cached_marker_day;
    }

    /** A passenger's marker where no location bubble is shown; every passenger type shares it. */
    @DrawableRes
    public static int getIconRes(int passengerType) {
        return R.drawable.map_passenger_marker;
    }
}
