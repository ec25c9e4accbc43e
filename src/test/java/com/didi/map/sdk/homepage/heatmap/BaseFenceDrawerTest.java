package com.didi.map.sdk.homepage.heatmap;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.map.sdk.homepage.heatmap.awardfence.BaseFenceDrawer;
import com.didi.map.sdk.homepage.heatmap.awardfence.FenceInfo2;
import com.google.gson.Gson;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The selected fence's marker is shown whether or not the driver is in range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFenceDrawerTest {

    @Test
    public void theSelectedFenceMarkerShowsOutOfRange() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        BaseFenceDrawer drawer = new BaseFenceDrawer(app, map) {
            @Override
            public Observable<Bitmap> createFenceIcon(FenceInfo2 fence, int status) {
                return Observable.just(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            }
        };
        FenceInfo2 fence = new Gson().fromJson("{\"area_id\":\"a1\",\"center\":[116.4,39.9],\"award_info\":{\"activity_id\":7},"
                + "\"fence_style\":{\"bubble\":{\"content\":{\"text\":\"Bonus on\"}}}}", FenceInfo2.class);
        drawer.setEnabled(true);
        drawer.setFenceData(Collections.singletonList(fence));
        drawer.setSelectedId("a1");

        // Out of range, visibility is worked out again and the selected marker is shown.
        drawer.setInRange(false);
        assertTrue(map.getMarkers().get(0).isVisible());
    }
}
