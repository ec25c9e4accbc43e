package com.didiglobal.driver.component.teltevex;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map4.MapViewPool;

/** The map fragment passes the system's low-memory callback on to its map. */
@RunWith(RobolectricTestRunner.class)
public class BaseMapFragmentTest {

    @Test
    public void lowMemoryReachesTheMap() {
        List<String> calls = new ArrayList<>();
        MapView map = new MapView(RuntimeEnvironment.getApplication()) {
            @Override
            public void onLowMemory() {
                calls.add("lowMemory");
            }

            @Override
            public void onRestart() {
                calls.add("restart");
            }
        };
        // The fragment's map view takes the pooled map.
        ReflectionHelpers.setField(MapViewPool.getInstance(), "cachedView", map);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseMapFragment fragment = new BaseMapFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        fragment.onLowMemory();

        assertEquals(Collections.singletonList("lowMemory"), calls);
    }
}
