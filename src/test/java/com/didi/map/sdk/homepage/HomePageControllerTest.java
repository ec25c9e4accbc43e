package com.didi.map.sdk.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.lifecycle.ViewModelProvider;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.model.CameraUpdateFactory2;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polygon;
import com.didi.map.sdk.homepage.heatmap.HeatMapUtils;
import com.didi.map.sdk.homepage.model.HeatMapData;
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didi.map.sdk.homepage.viewmodel.HeatMapDispatchViewModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.tracking2.ShadowMMKV;

/**
 * The home map's controller: the observing mode picks the request type, and a heat-map answer of
 * that type reaches the map as the mixed layer's areas; an answer of another type draws nothing. A
 * tap on the map picks the dispatch point, which is marked while the feature is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HomePageControllerTest {

    private static final String ANSWER = "{\"errno\":0,\"reqType\":%d,\"mixHeatData\":[{\"reqType\":2,"
            + "\"add\":[{\"fenceId\":\"a1\",\"vertexes\":\"116.30,39.90#116.31,39.90#116.31,39.91\","
            + "\"fenceColor\":\"#FF0000\",\"fenceTrans\":0.5}]}]}";

    @After
    public void tearDown() {
        HomePageController.destroy();
    }

    @Test
    public void heatAnswersOfTheObservedTypeAreDrawnOnTheMap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonMap map = new CommonMap(new MapView(activity), MapVendor.DIDI);
        HomePageController controller = HomePageController.getInstance(activity, map);
        controller.onEnter();
        int[] changes = {0};
        controller.addListener(() -> changes[0]++);

        HomePageController.updateLocationMode(true, false, false);
        assertEquals(2, DriverHeatMapPrefs.obtain().getReqType());

        controller.onHeatMapUpdated(answer(4), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.getPolygons().isEmpty());

        controller.onHeatMapUpdated(answer(2), false);
        shadowOf(Looper.getMainLooper()).idle();
        List<Polygon> polygons = map.getPolygons();
        assertEquals(1, polygons.size());
        // The three vertices come back as a closed ring.
        assertEquals(4, polygons.get(0).getOptions().getPoints().size());
        assertTrue(polygons.get(0).isVisible());
        assertEquals(2, changes[0]);
    }

    @Test
    public void aTapOnTheMapMarksTheDispatchPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        activity.setContentView(mapView);
        shadowOf(Looper.getMainLooper()).idle();
        CommonMap map = mapView.getMap();
        map.moveCamera(CameraUpdateFactory2.newLatLngZoom(new LatLng(39.9, 116.3), 15f));
        HomePageController controller = HomePageController.getInstance(activity, map);
        controller.onEnter();

        tap(mapView);
        assertEquals(0, markersAtTheTap(map));

        new ViewModelProvider(controller).get(HeatMapDispatchViewModel.class).setEnabled(true);
        tap(mapView);
        assertEquals(1, markersAtTheTap(map));
    }

    /** Markers at the tapped point, the map's centre (other layers may mark the driver's fix). */
    private static long markersAtTheTap(CommonMap map) {
        return map.getMarkers().stream().filter(m -> Math.abs(m.getPosition().latitude - 39.9) < 1e-6
                && Math.abs(m.getPosition().longitude - 116.3) < 1e-6).count();
    }

    private static void tap(MapView mapView) {
        long now = SystemClock.uptimeMillis();
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f;
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HeatMapData answer(int reqType) {
        HeatMapData data = new Gson().fromJson(String.format(ANSWER, reqType), HeatMapData.class);
        HeatMapUtils.parseHeatData(data);
        return data;
    }
}
