package teltevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.model.Polygon;
import com.didi.map.sdk.homepage.teltevex.FenceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The home map's fences: each fence with points becomes one polygon, leaving the page hides them,
 * coming back shows them, and a reset takes them off the map.
 */
@RunWith(RobolectricTestRunner.class)
public class TelteVexDrawerManagerTest {

    @Test
    public void fencesAreDrawnHiddenWithThePageAndCleared() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        TelteVexDrawerManager drawer = new TelteVexDrawerManager(app, map);

        drawer.updateFences(Arrays.asList(fence("a", 3), fence("b", 0), fence("c", 4)));
        assertEquals(2, map.getPolygons().size());
        Polygon first = map.getPolygons().get(0);
        assertEquals(3, first.getOptions().getPoints().size());
        assertTrue(first.isVisible());

        drawer.onLeave();
        assertFalse(first.isVisible());
        drawer.onEnter();
        assertTrue(first.isVisible());

        drawer.reset();
        assertEquals(Collections.emptyList(), map.getPolygons());
    }

    @Test
    public void aNewListDrawsTheNewFencesAfterOneAlreadyShown() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        TelteVexDrawerManager drawer = new TelteVexDrawerManager(app, map);

        drawer.updateFences(Collections.singletonList(fence("a", 3)));
        drawer.updateFences(Arrays.asList(fence("a", 3), fence("d", 4)));
        assertEquals(2, map.getPolygons().size());
    }

    private static FenceInfo fence(String id, int points) {
        FenceInfo fence = new FenceInfo();
        fence.fenceId = id;
        fence.fenceColor = "#3366CC";
        fence.fenceTrans = 0.3;
        fence.mapItem = new java.util.ArrayList<>();
        for (int i = 0; i < points; i++) {
            FenceInfo.LatLng point = new FenceInfo.LatLng();
            point.lat = 1 + i;
            point.lng = 2 + i;
            fence.mapItem.add(point);
        }
        return fence;
    }
}
