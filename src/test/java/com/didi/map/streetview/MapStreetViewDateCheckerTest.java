package com.didi.map.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.didi.map.streetview.stubserver.StreetViewServer;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The street view kit's check before a load: is there a panorama at the place, and is it recent. */
@RunWith(RobolectricTestRunner.class)
public class MapStreetViewDateCheckerTest {

    // The street view server is the setting map_street_view_url (this machine, port 8099).
    private final StreetViewServer server = new StreetViewServer();

    @Before
    public void setUp() throws IOException {
        server.addPanorama("pano-1", -23.5610, -46.6560, "2019-05");
        server.start(8099);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object fetch(LatLng place) throws InterruptedException {
        Object[] box = new Object[1];
        new MapStreetViewDateChecker(RuntimeEnvironment.getApplication()).fetchMetaData(place, "key-1",
                new MapStreetViewSize(320, 160), new RpcCallbacks.ResponseCallback<StreetViewMetaData>() {
                    @Override
                    public void onSuccess(StreetViewMetaData data) {
                        box[0] = data;
                    }

                    @Override
                    public void onFailure(IOException e) {
                        box[0] = e;
                    }
                });
        for (int i = 0; i < 800 && box[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box[0];
    }

    @Test
    public void aPanoramaNearThePlaceIsValidAndItsMonthIsHeldAgainstTheLimit() throws Exception {
        StreetViewMetaData data = (StreetViewMetaData) fetch(new LatLng(-23.5612, -46.6561));

        assertTrue(StreetViewMetaData.isValid(data));
        assertEquals("2019-05", data.date);
        assertTrue(StreetViewMetaData.isDateValid("2018-01", data.date));
        assertTrue(StreetViewMetaData.isDateValid("2019-05", data.date));
        assertFalse(StreetViewMetaData.isDateValid("2020-01", data.date));
        assertFalse(StreetViewMetaData.isDateValid("2018-01", null));
    }

    @Test
    public void aPlaceWithNoPanoramaIsNotValid() throws Exception {
        StreetViewMetaData data = (StreetViewMetaData) fetch(new LatLng(-22.9000, -43.2000));

        assertEquals("ZERO_RESULTS", data.status);
        assertFalse(StreetViewMetaData.isValid(data));
    }
}
