package com.didi.map.sdk.homepage.heatmap;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.map.sdk.homepage.heatmap.awardfence.AwardFenceDrawer;
import com.didi.map.sdk.homepage.heatmap.awardfence.FenceInfo2;
import com.didi.map.sdk.homepage.heatmap.awardfence.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The award fence's bubble: before the award starts it counts down, and once it is on it shows
 * the server's text.
 */
@RunWith(RobolectricTestRunner.class)
public class AwardFenceDrawerTest {

    @Test
    public void anAwardThatHasStartedShowsTheServerTextAfterItsCountdown() {
        Application app = RuntimeEnvironment.getApplication();
        AwardFenceDrawer drawer = new AwardFenceDrawer(app, new CommonMap(new MapView(app), MapVendor.DIDI));
        FenceInfo2 fence = new Gson().fromJson("{\"area_id\":\"a1\",\"award_info\":{\"activity_id\":7},"
                + "\"fence_style\":{\"frame_color\":\"#FF0000\",\"frame_dark_color\":\"#FF0000\",\"fill_color\":\"#FF0000\","
                + "\"bubble_font_color\":\"#FFFFFF\",\"bubble\":{\"content\":{\"text\":\"Bonus on\",\"size\":24,"
                + "\"prepare_text\":\"Starts in {{n}} min\"}}}}", FenceInfo2.class);
        long now = System.currentTimeMillis();
        fence.getAwardInfo().setUpdateTime(now + 3_600_000L);

        // Starts in four and a half minutes: the countdown rounds up to 5, whether or not the
        // clock moves on before the drawer reads it.
        fence.getAwardInfo().setCreateTime(now + 270_000L);
        drawer.createFenceIcon(fence, 0).blockingFirst();
        assertEquals("Starts in 5 min", contentText(drawer));

        // Started a minute ago: the server's text.
        fence.getAwardInfo().setCreateTime(now - 60_000L);
        drawer.createFenceIcon(fence, 0).blockingFirst();
        assertEquals("Bonus on", contentText(drawer));
    }

    private static String contentText(AwardFenceDrawer drawer) {
        TextView content = drawer.getViewCache().get("a1").findViewById(R.id.global_homepage_map_heat_map_fence_sub_title);
        return content.getText().toString();
    }
}
