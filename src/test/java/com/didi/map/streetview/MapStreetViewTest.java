package com.didi.map.streetview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.model.LatLng;
import com.didi.map.streetview.stubserver.StreetViewServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The street view kit's view: what a load for the pickup point fails with before the panorama opens. */
@RunWith(RobolectricTestRunner.class)
public class MapStreetViewTest {

    // The street view server is the setting map_street_view_url (this machine, port 8099).
    private final StreetViewServer server = new StreetViewServer();

    @Before
    public void setUp() throws IOException {
        server.addPanorama("old-pano", -23.5610, -46.6560, "2015-03");
        server.start(8099);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static StreetViewOptions options(LatLng pickup) {
        StreetViewOptions options = new StreetViewOptions();
        options.route = pickup == null ? null : Arrays.asList(new LatLng(-23.5650, -46.6600), pickup);
        options.setViewSize(new MapStreetViewSize(320, 160));
        options.setOffset(new MapStreetViewSize(640, 320));
        options.setHorizontalShowView(79);
        options.setStreetViewYear("2018-01");
        return options;
    }

    private static List<MapStreetViewErrorCode> load(StreetViewOptions options) throws InterruptedException {
        List<MapStreetViewErrorCode> failures = new ArrayList<>();
        MapStreetView view = new MapStreetView(RuntimeEnvironment.getApplication());
        view.setStreetViewParam(options);
        view.setStreetViewCallback(new StreetViewCallback() {
            @Override
            public void onSuccess(MapStreetViewResult result) {
            }

            @Override
            public void onFailure(MapStreetViewError error) {
                failures.add(error.getType());
            }
        });
        for (int i = 0; i < 800 && failures.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return failures;
    }

    @Test
    public void optionsWithoutARouteOrAValidSizeFailAtOnce() throws Exception {
        assertEquals(Arrays.asList(MapStreetViewErrorCode.ROUTES_NULL), load(options(null)));

        StreetViewOptions noSize = options(new LatLng(-23.5610, -46.6560));
        noSize.setViewSize(new MapStreetViewSize(0, 160));
        assertEquals(Arrays.asList(MapStreetViewErrorCode.STREET_VIEW_SIZE_INVALID), load(noSize));
    }

    @Test
    public void aPickupWithNoPanoramaOrOnlyAnOldOneFailsWithItsReason() throws Exception {
        assertEquals(Arrays.asList(MapStreetViewErrorCode.NO_STREET_VIEW),
                load(options(new LatLng(-22.9000, -43.2000))));
        assertEquals(Arrays.asList(MapStreetViewErrorCode.STREET_VIEW_DATE_INVALID),
                load(options(new LatLng(-23.5611, -46.6561))));
    }

    @Test
    public void aUrlWithoutTheSecretGoesUnsigned() {
        assertEquals("https://maps.googleapis.com/maps/api/streetview?location=-23.561,-46.656&size=320x160"
                        + "&heading=90.0&key=street-key&source=outdoor",
                MapStreetViewResult.Companion.buildStreetViewUrl(new LatLng(-23.561, -46.656),
                        new MapStreetViewSize(320, 160), 90f, "street-key", false));
    }
}
