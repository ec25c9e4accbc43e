package com.didi.map.sdk.homepage.buyout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.navi.track.NavManager;
import app.navigation.NavigationManager;
import app.tracking2.ShadowMMKV;

/**
 * The buyout scheduling on the home map: a scheduling of type 2 puts its bubble and icon at the
 * point; tapping into light navigation hides them and opens the card, whose tap opens the navigation
 * app list at the point, whose go button starts the
 * navigation and whose close button stops it; an empty list takes the markers off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BuyoutDrawerManagerTest {

    /**
     * A page of the app. It reads the application's resources: Robolectric loads no framework
     * drawable (the list's spinner) through the page's translated-text resources.
     */
    public static class Page extends BaseRawActivity {
        @Override
        public Resources getResources() {
            return getApplicationContext().getResources();
        }
    }

    @Test
    public void aSchedulingIsMarkedAndItsCardStartsAndEndsTheLightNavigation() {
        // A page of the app (BaseRawActivity), so the scheduling jump finds it in front.
        ActivityController<Page> page =
                Robolectric.buildActivity(Page.class).setup();
        Activity activity = page.get();
        // As the home page does at start; the list offers the apps of the driver's country.
        NavManager.init(activity, "BR", "1001", "5511999990000", "1.0");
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

        // Tapping the card opens the navigation app list over the page (the registry's SchedulingJumpService).
        ((View) findByText(content, "Airport").getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list != null && list.isShowing() && list.findViewById(com.didiglobal.driver.R.id.nav_body) != null);
        list.dismiss();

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
        page.destroy();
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
