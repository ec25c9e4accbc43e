package com.didi.map.sdk.homepage.buyout.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.model.Polygon;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The buyout fences from the server: each ring of a fence becomes a polygon, a busy light
 * navigation hides them, and an empty list takes them off the map.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyoutFenceManagerTest {

    @Test
    public void fencesAreDrawnHiddenWhileNavigatingAndCleared() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        BuyoutFenceManager manager = new BuyoutFenceManager(app, map);
        BuyoutFenceModel model = new Gson().fromJson("{\"errno\":0,\"data\":{\"fenceInfo\":["
                + "{\"fenceId\":\"f1\",\"fenceColor\":\"#FF6600\",\"fenceTrans\":0.2,\"frameColor\":\"#FF6600\",\"frameTrans\":1,"
                + "\"mapItem\":[[{\"lat\":1,\"lng\":2},{\"lat\":1,\"lng\":3},{\"lat\":2,\"lng\":3}],[{\"lat\":5,\"lng\":5},{\"lat\":5,\"lng\":6},{\"lat\":6,\"lng\":6}]]},"
                + "{\"fenceId\":\"\",\"mapItem\":[[{\"lat\":1,\"lng\":2}]]}]}}", BuyoutFenceModel.class);

        manager.updateFences(model.data.fenceInfo);
        assertEquals(2, map.getPolygons().size());
        Polygon ring = map.getPolygons().get(0);
        assertEquals(3, ring.getOptions().getPoints().size());
        assertTrue(ring.isVisible());

        manager.setBusy(true);
        assertFalse(ring.isVisible());
        manager.setBusy(false);
        assertTrue(ring.isVisible());

        manager.updateFences(Collections.emptyList());
        assertEquals(Collections.emptyList(), map.getPolygons());
    }

    @Test
    public void aRepeatedFenceIdSkipsOnlyThatFence() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        BuyoutFenceManager manager = new BuyoutFenceManager(app, map);
        BuyoutFenceModel model = new Gson().fromJson("{\"errno\":0,\"data\":{\"fenceInfo\":["
                + "{\"fenceId\":\"f1\",\"mapItem\":[[{\"lat\":1,\"lng\":2},{\"lat\":1,\"lng\":3},{\"lat\":2,\"lng\":3}]]},"
                + "{\"fenceId\":\"f1\",\"mapItem\":[[{\"lat\":1,\"lng\":2},{\"lat\":1,\"lng\":3},{\"lat\":2,\"lng\":3}]]},"
                + "{\"fenceId\":\"f2\",\"mapItem\":[[{\"lat\":5,\"lng\":5},{\"lat\":5,\"lng\":6},{\"lat\":6,\"lng\":6}]]}]}}",
                BuyoutFenceModel.class);

        manager.updateFences(model.data.fenceInfo);

        assertEquals(2, map.getPolygons().size());
        assertEquals(5.0, map.getPolygons().get(1).getOptions().getPoints().get(0).latitude, 1e-9);
    }
}
