/*
 * Builds navigation objects chosen by a type, a vendor or a business id, creating each one by
 * reflection. Every exception is caught, so a failed build is logged through DebugLog and yields
 * null instead of throwing. createNavigator picks a HawaiiNavigator implementation from a
 * NavigatorType, and createRouteSearcher supports only the Google vendor. attachFragment picks a
 * fragment class by name and calls its static attachNewFragment. No state is kept between calls.
 */
package com.didi.map.sdk.sharetrack.external;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.MapVendor;
import com.didi.map.sdk.googlenavadapter.GoogleNavigatorImpl2;
import com.didi.map.sdk.googlenavadapter.fusion.GoogleNavigatorFusionImpl;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;
import com.didi.map.sdk.sharetrack.google.GGRouteSearcherImpl;
import com.didi.map.sdk.sharetrack.google.GGShareTrackDriverImpl;
import com.didi.map.sdk.sharetrack.hawaii.HawaiiNavigatorImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.core.config.GoogleFusionNavHelper;
import app.debug2.DebugLog;
import app.screen.ScreenHelper;
import session.DriverSession;

public final class NavFactory {

    /**
     * Returns null when navigatorType is null or matches no branch, when construction throws, or
     * when the built object is not a HawaiiNavigator. Only the SCTX and HAWAII implementations
     * receive the context; the Google implementations use a no-argument constructor.
     */
    public static HawaiiNavigator createNavigator(Context context, NavigatorType navigatorType) {
        HawaiiNavigator baseNav = null;
        try {
            if (navigatorType == NavigatorType.SCTX) {

                Constructor<?> constructor = GGShareTrackDriverImpl.class.getConstructor(Context.class);
                Object object = constructor.newInstance(context);
                if (object instanceof HawaiiNavigator) {
                    baseNav = (HawaiiNavigator) object;
                }
            } else if (navigatorType == NavigatorType.HAWAII) {
                Constructor<?> constructor = HawaiiNavigatorImpl.class.getConstructor(Context.class);
                Object object = constructor.newInstance(context);
                if (object instanceof HawaiiNavigator) {
                    baseNav = (HawaiiNavigator) object;
                }

            } else if (navigatorType == NavigatorType.GOOGLE_NAVIGATOR) {
                // country id 8 uses the JP navigator
                if ("8".equals(DriverSession.getInstance().getCountryId())) {
                    DebugLog.debug("DiDiNavFactory", "Create JP Navigator");
                    // The class is loaded by name, so a build without it reaches the catch block
                    // and returns null. This branch returns directly instead of going through
                    // baseNav.
                    Class<?> clzz = Class.forName("com.didi.map.sdk.googlenavadapter.pad.GoogleNavigatorImplPad");
                    Constructor<?> constructor = clzz.getConstructor();
                    Object object = constructor.newInstance();
                    if (object instanceof HawaiiNavigator) {
                        return (HawaiiNavigator) object;
                    } else {
                        DebugLog.debug("DiDiNavFactory", "Create JP Navigator failed : " +
                                (object != null ? object.getClass().getName() : ""));
                        return null;
                    }
                }
                // Without the country match, the fusion implementation is used when
                // GoogleFusionNavHelper reports it available, and GoogleNavigatorImpl2 otherwise.
                Class<?> clzz = GoogleFusionNavHelper.getInstance().isAvailable()
                        ? GoogleNavigatorFusionImpl.class : GoogleNavigatorImpl2.class;
                Constructor<?> constructor = clzz.getConstructor();
                Object object = constructor.newInstance();
                if (object instanceof HawaiiNavigator) {
                    baseNav = (HawaiiNavigator) object;
                }
            }
        } catch (Exception e) {
            // Catches reflection failures such as a missing constructor or one that throws.
            // baseNav is still null at that point, so null is returned.
            DebugLog.debug("DiDiNavFactory", e.toString());
        }
        return baseNav;
    }

    /**
     * Only MapVendor.GOOGLE yields a searcher, a GGRouteSearcherImpl built with the context; any
     * other vendor leaves the switch and returns null.
     */
    public static RouteNavigator createRouteSearcher(Context context, MapVendor mapType) {
        if (mapType == null) return null;
        try {
            switch (mapType) {
                case GOOGLE:
                    Constructor<?> constructor = GGRouteSearcherImpl.class
                            .getConstructor(Context.class);
                    Object object = constructor.newInstance(context);
                    if (object instanceof RouteNavigator) {
                        return (RouteNavigator) object;
                    }
            }
        } catch (Exception e) {
            DebugLog.debug("DiDiNavFactory", e.toString());
        }
        return null;
    }

    /**
     * Chooses by businessId first (8 and 300302 each map to a fixed class), then by compact screen
     * mode, then by fusion availability, with GoogleNavFragment2 as the fallback. Each class is
     * looked up by name and its attachNewFragment is invoked with a null receiver, so that method
     * must be static. Any failure, including a failed cast of the return value, returns null.
     */
    public static NavFragmentApi attachFragment(final FragmentActivity activity,
                                                @IdRes final int containerId,
                                                final INavSettingListener navFragmentListener,
                                                final int businessId,
                                                final Bundle args) {
        try {
            if (businessId == 8) {
                Class<?> clazz = Class.forName("com.didi.map.sdk.googlenavadapter.pad.GoogleNavFragmentPad");
                Method objectMethod = clazz.getMethod("attachNewFragment",
                        FragmentActivity.class, Integer.TYPE, INavSettingListener.class);
                return (NavFragmentApi) objectMethod.invoke(null, activity, containerId, navFragmentListener);
            } else if (businessId == 300302) {
                Class<?> clazz = Class.forName("com.didi.map.sdk.googlenavadapter_canoe.GoogleNavFragment2Canoe");
                Method objectMethod = clazz.getMethod("attachNewFragment",
                        FragmentActivity.class, Integer.TYPE, INavSettingListener.class);
                return (NavFragmentApi) objectMethod.invoke(null, activity, containerId, navFragmentListener);
            } else {
                ScreenHelper screenHelper = ScreenHelper.INSTANCE;
                // This check comes before the fusion check, so a compact screen gets
                // GoogleNavFragment3 even when fusion is available.
                if (screenHelper.isCompactMode(activity)) {
                    Class<?> clazz = Class.forName("com.didi.map.sdk.googlenavadapter.view.GoogleNavFragment3");
                    Method objectMethod = clazz.getMethod("attachNewFragment",
                            FragmentActivity.class, Integer.TYPE, INavSettingListener.class);
                    return (NavFragmentApi) objectMethod.invoke(null, activity, containerId, navFragmentListener);
                }
                if (GoogleFusionNavHelper.getInstance().isAvailable()) {
                    Class<?> clazz = Class.forName("com.didi.map.sdk.googlenavadapter.fusion.GoogleNavFusionFragment");
                    Method objectMethod = clazz.getMethod("attachNewFragment",
                            FragmentActivity.class, Integer.TYPE, INavSettingListener.class, Bundle.class);
                    return (NavFragmentApi) objectMethod.invoke(null, activity, containerId, navFragmentListener, args);
                }
                Class<?> clazz = Class.forName("com.didi.map.sdk.googlenavadapter.view.GoogleNavFragment2");
                Method objectMethod = clazz.getMethod("attachNewFragment",
                        FragmentActivity.class, Integer.TYPE, INavSettingListener.class);
                return (NavFragmentApi) objectMethod.invoke(null, activity, containerId, navFragmentListener);
            }
        } catch (Exception e) {
            DebugLog.debug("DiDiNavFactory attach", e.toString());
        }
        return null;
    }
}
