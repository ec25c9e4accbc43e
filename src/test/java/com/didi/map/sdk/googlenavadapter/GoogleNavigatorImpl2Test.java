package com.didi.map.sdk.googlenavadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator;
import com.didi.map.sdk.sharetrack.external.NavFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.map3.NavigationCallback;

/**
 * The Google navigator that NavFactory makes when fusion is off: routed again (a new route
 * option), then stopped, it tells its delegate once that navigation stopped, and later fixes
 * tell it nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleNavigatorImpl2Test {

    private static Location fix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void aRoutedAgainNavigatorStopsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(-23.5505, -46.6333));
        List<String> events = new ArrayList<>();
        NavigationCallback delegate = (NavigationCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NavigationCallback.class}, (proxy, method, args) -> {
                    if ("onNaviStop".equals(method.getName())) {
                        events.add("stop");
                    } else if ("onNaviStateChanged".equals(method.getName())) {
                        events.add(String.valueOf(args[0]));
                    }
                    return null;
                });

        HawaiiNavigator navigator = NavFactory.createNavigator(activity, NavigatorType.GOOGLE_NAVIGATOR);
        assertTrue(navigator instanceof GoogleNavigatorImpl2);
        GoogleNavigatorImpl2 google = (GoogleNavigatorImpl2) navigator;
        google.setActivity(activity);
        google.setNavDelegateCallback(delegate);
        google.setDestination(new LatLng(-23.5605, -46.6433));
        google.start();
        google.updateRouteOption(1);
        google.stop();
        shadowOf(locations).simulateLocation(fix(-23.5510, -46.6340));
        shadowOf(Looper.getMainLooper()).idle();
        google.destroy();

        assertEquals(List.of("100", "200", "200", "stop"), events);
    }
}
