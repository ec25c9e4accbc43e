package com.didiglobal.biz_flutter.brarinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import experiment.ExperimentManager;

/**
 * The trip picker's Flutter page: on a phone it stays upright, and while the reset toggle is on it
 * opens with a fresh timestamp in place of the one it was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrariNorFlutterActivityTest {

    @Test
    public void opensUprightWithAFreshTimestamp() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("gd_trip_picker_reset_timestamp", "{\"allow\":true}").commit();
        ExperimentManager.init(app);
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("timestamp", "1");
        params.put("source", 1);

        BrariNorFlutterActivity page = Robolectric.buildActivity(BrariNorFlutterActivity.class,
                NachoFlutterActivity.intentBuilder(BrariNorFlutterActivity.class).initialRoute("/trip_picker_page")
                        .params(params).build(app)).setup().get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertNotEquals("1", page.getPageParams().get("timestamp"));
        assertEquals(1, page.getPageParams().get("source"));
        assertEquals("/trip_picker_page", page.getInitialRoute());
    }
}
