package navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.util.BackPressHandler;
import com.didichuxing.map.quarovan.sdk.util.MapPreferencesUtil;
import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dispatch.BaseBusiness;
import app.map.contract.PassengerPickupScene;
import com.didichuxing.map.maprouter.sdk.business.BusinessCreator;
import route.RoutePoint;
import session.MapSession;
import settings.SettingsProvider;

/**
 * The in-app navigation that the pickup scene opens for a driver who turned it on: Google's
 * navigator plans the route from the driver's fix to the pick-up and guides along it, follows a
 * moved pick-up, and the back key ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerGoogleNavigatorTest {

    @Test
    public void theSceneOpensInAppNavigationToThePickupUntilBack() throws Exception {
        for (String name : new String[] {"instance", "altInstance"}) {
            Field kept = SettingsProvider.class.getDeclaredField(name);
            kept.setAccessible(true);
            kept.set(null, null);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.5505);
        fix.setLongitude(-46.6333);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The driver lets navigation open on its own and turned the in-app navigation on.
        MapPreferencesUtil.Companion.getMapPreferences(activity.getApplication()).setDriveFlag(true);
        MapPreferencesUtil.Companion.getMapPreferences(activity.getApplication()).setDriveSound(true);
        MapView mapView = new MapView(activity);
        MapSession session = new MapSession();
        IQuaroVanContract$IViewInternal view = (IQuaroVanContract$IViewInternal) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IViewInternal.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApplicationContext": return (Context) activity.getApplication();
                        case "getMapView": return mapView;
                        case "getOwnerActivity": return activity;
                        case "getXData": return session;
                        default: return null;
                    }
                });
        OrderInfo order = new OrderInfo();
        order.setOrderId("order-41");
        order.setOrderStage(1);
        PassengerPickupScene scene = new PassengerPickupScene() {
            @Override
            public RoutePoint getOriginPoint() {
                return new RoutePoint(new LatLng(-23.5605, -46.6433), "pick-up");
            }

            @Override
            public RoutePoint getDestinationPoint() {
                return getOriginPoint();
            }

            @Override
            public OrderInfo getOrderInfo() {
                return order;
            }
        };
        BaseBusiness pickup = new BusinessCreator().create(scene, view);
        pickup.bindRoute(scene);
        pickup.start();
        // A while after it starts, the scene opens navigation on its own: with the in-app
        // navigation on, that one, without the list.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);

        Navigator[] google = new Navigator[1];
        NavigationApi.getNavigator(activity, new NavigationApi.NavigatorListener() {
            @Override
            public void onNavigatorReady(Navigator navigator) {
                google[0] = navigator;
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        assertTrue(google[0].isGuidanceRunning());
        List<com.google.android.gms.maps.model.LatLng> route = google[0].getRouteSegments()
                .get(0).getLatLngs();
        assertEquals(-23.5605, route.get(route.size() - 1).latitude, 1e-4);

        // The passenger moves the pick-up: the running navigation is routed to the new point.
        pickup.updateBounds(new RoutePoint(new LatLng(-23.5705, -46.6533), "new pick-up"), null, null);
        route = google[0].getRouteSegments().get(0).getLatLngs();
        assertEquals(-23.5705, route.get(route.size() - 1).latitude, 1e-4);
        assertTrue(google[0].isGuidanceRunning());

        assertTrue(BackPressHandler.dispatchBackPress());
        assertFalse(google[0].isGuidanceRunning());
        assertFalse(BackPressHandler.dispatchBackPress());
    }
}
