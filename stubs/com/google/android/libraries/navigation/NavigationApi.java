/*
 * Stand-in for the navigation SDK's entry point (com.google.android.libraries.navigation, not served
 * by the registries): only the members that the app calls. It hands out the process's one
 * stand-in Navigator, road-snapped location provider and transaction recorder; the navigator is
 * ready at once.
 */
package com.google.android.libraries.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NavigationApi {

    /** The kind of failure that getNavigator reports. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
    }

    public interface NavigatorListener {
        void onNavigatorReady(Navigator navigator);

        void onError(@ErrorCode int errorCode);
    }

    private static Navigator navigator;
    private static RoadSnappedLocationProvider provider;
    private static NavigationTransactionRecorder recorder;

    private NavigationApi() {
    }

    public static void getNavigator(Activity activity, NavigatorListener listener) {
        Navigator nav;
        synchronized (NavigationApi.class) {
            if (navigator == null) {
                navigator = new Navigator(provider(activity.getApplication()));
            }
            nav = navigator;
        }
        listener.onNavigatorReady(nav);
    }

    public static synchronized NavigationTransactionRecorder getTransactionRecorder(Application application) {
        if (recorder == null) {
            recorder = new NavigationTransactionRecorder();
        }
        return recorder;
    }

    public static RoadSnappedLocationProvider getRoadSnappedLocationProvider(Application application) {
        return provider(application);
    }

    private static synchronized RoadSnappedLocationProvider provider(Context context) {
        if (provider == null) {
            provider = new RoadSnappedLocationProvider(context);
        }
        return provider;
    }
}
