package com.didi.map.sdk.sharetrack.hawaii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.HawaiiNavigator;
import com.didi.map.sdk.sharetrack.external.NavFactory;
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedView;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didiglobal.driver.R;
import com.fenrano.navigation.engine.core.INaviEventListener;
import com.fenrano.navigation.engine.event.IntersectionEvent;

import session.DriverSession;

import melbeza.DriverPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The HAWAII navigator that NavFactory makes: started from a fix to a destination on a map, it
 * plans the route and its presenter (NaviFactory's, for the map's vendor) shows the navigation
 * on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class HawaiiNavigatorImplTest {

    @Test
    public void startPlansTheRouteAndNavigatesOnTheMap() {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-5");
        DriverPreferences.getInstance2().setUid("5120");
        DriverPreferences.getInstance2().apply();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HawaiiNavigator navigator = NavFactory.createNavigator(activity, NavigatorType.HAWAII);
        assertTrue(navigator instanceof HawaiiNavigatorImpl);
        CommonMap map = new MapView(activity).getMap();
        navigator.setDiDiMap(map);
        OrderInfo order = new OrderInfo();
        order.setOrderId("order-31");
        order.setOrderStage(1);
        navigator.setOrderInfo(order);

        navigator.onLocationChanged(new GeoLocation(-23.5505, -46.6333), null);
        navigator.setDestination(new LatLng(-23.5605, -46.6433));
        navigator.start();
        navigator.zoomToNav();
        shadowOf(Looper.getMainLooper()).idle();

        Marker car = null;
        for (Marker marker : map.getMarkers()) {
            if ("gMapNaviView".equals(marker.getTag())) {
                car = marker;
            }
        }
        assertNotNull(car);
        assertEquals(-23.5505, car.getPosition().latitude, 1e-6);
        CameraPosition2 camera = map.getCameraPosition();
        assertEquals(-23.5505, camera.target.latitude, 1e-6);
        assertEquals(15.75, camera.zoom, 1e-3);
    }

    @Test
    public void theRevisionTopCardShowsTheTurnThatTheEngineReports() {
        MapNavModel model = DriverSession.getInstance().getNavModel();
        // the maker's map with its own navigation: the navigator's revised skin and top card
        DriverSession.getInstance().setNavModel(MapNavModel.DMap_DNav);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        try {
            DriverPreferences.getInstance2().setUid("5120");
            DriverPreferences.getInstance2().apply();
            Activity activity = page.get();
            HawaiiNavigator navigator = NavFactory.createNavigator(activity, NavigatorType.HAWAII);
            navigator.setDiDiMap(new MapView(activity).getMap());
            OrderInfo order = new OrderInfo();
            order.setOrderId("order-32");
            order.setOrderStage(1);
            navigator.setOrderInfo(order);
            navigator.onLocationChanged(new GeoLocation(-23.5505, -46.6333), null);
            navigator.setDestination(new LatLng(-23.5605, -46.6433));
            navigator.start();
            navigator.zoomToNav();
            shadowOf(Looper.getMainLooper()).idle();

            INaviEventListener engineListener = ReflectionHelpers.getField(navigator, "mHawaiiNavPresenter");
            engineListener.onEvent(new IntersectionEvent(0, "Rua Augusta", "Rua Oscar Freire", 7, 2, 120,
                    new LatLng(-23.5560, -46.6390)));
            shadowOf(Looper.getMainLooper()).idle();

            View topCard = ReflectionHelpers.callInstanceMethod(navigator, "fullNavCardView");
            assertEquals(View.VISIBLE, topCard.findViewById(R.id.sharetrack_hii_turn_container).getVisibility());
            ImageView turn = topCard.findViewById(R.id.sharetrack_hii_turn_img);
            assertNotNull(turn.getDrawable());
            navigator.stop();
        } finally {
            page.destroy();
            DriverSession.getInstance().setNavModel(model);
        }
    }

    /**
     * A new start resets the speed badge (resetSpeed); the engine's next speed shows again on it,
     * even when it is the speed shown before the reset.
     */
    @Test
    public void theSpeedBadgeShowsTheSameSpeedAgainAfterAReset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HawaiiLimitSpeedView badge = new HawaiiLimitSpeedView(activity);
        badge.setCurrentSpeed(42);
        badge.resetSpeed();
        badge.setCurrentSpeed(42);
        TextView speed = badge.findViewById(com.didi.map.sdk.sharetrack.hawaii.view.R.id.navsdk_current_speed_small);
        assertEquals("42", speed.getText().toString());
    }
}
