package com.didi.map.sdk.homepage.buyout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutLightNaviManager;
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.navigation.NavigationManager;
import app.tracking2.ShadowMMKV;

/**
 * The buyout scheduling on the home map: a scheduling of type 2 puts its bubble and icon at the
 * point; tapping into light navigation hides them and opens the card, whose go button starts the
 * navigation and whose close button stops it; an empty list takes the markers off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BuyoutDrawerManagerTest {

    @Test
    public void aSchedulingIsMarkedAndItsCardStartsAndEndsTheLightNavigation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.8);
        here.setLongitude(116.3);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CommonMap map = new CommonMap(new MapView(activity), MapVendor.DIDI);
        BuyoutDrawerManager manager = new BuyoutDrawerManager(activity, map);
        BuyoutSchedulingModel.SchedulingData data = new Gson().fromJson("{\"dispatchInfo\":[{\"recomId\":\"r1\","
                + "\"recomType\":2,\"position\":\"116.5,39.9\",\"name\":\"Airport\",\"markerTitle\":\"Busy\","
                + "\"cardContent1\":\"5 min\"}]}", BuyoutSchedulingModel.SchedulingData.class);

        manager.updateSchedulingInfo(data);
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> markers = map.getMarkers();
        assertEquals(2, markers.size());
        assertEquals(39.9, markers.get(0).getPosition().latitude, 1e-9);
        assertTrue(markers.get(0).isVisible());

        BuyoutLightNaviManager.Companion.getInstance().publish(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(markers.get(0).isVisible());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(findByText(content, "Airport"));

        findByText(content, activity.getString(com.didiglobal.driver.R.string.maps_scheduling_go)).performClick();
        assertTrue(NavigationManager.getInstance(activity).getNavState() != 0);

        findByText(content, activity.getString(com.didiglobal.driver.R.string.maps_card_close)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, NavigationManager.getInstance(activity).getNavState());
        assertNull(findByText(content, "Airport"));
        assertTrue(markers.get(0).isVisible());

        manager.updateSchedulingInfo(new BuyoutSchedulingModel.SchedulingData());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.getMarkers().contains(markers.get(0)));
        assertFalse(map.getMarkers().contains(markers.get(1)));
        manager.release();
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
