package com.didi.gsui.router.interceptor.tripend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.router.RouterFacade;
import experiment.ExperimentManager;

/**
 * "/main/tripend" goes through its interceptor, which sends a device that is neither on Android 9
 * nor on the crash list to the second trip end page, and a listed device to its Android 9 form,
 * with the request's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripEndActivityInterceptorTest {
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        setExperimentContext(null);
    }

    private static void setExperimentContext(Context context) throws Exception {
        Field field = ExperimentManager.class.getDeclaredField("appContext");
        field.setAccessible(true);
        field.set(null, context);
    }

    private Intent openTripEnd() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        RouterFacade.getRouter("/main/tripend").putExtra("params_oid", "42").start(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("42", started.getStringExtra("params_oid"));
        return started;
    }

    @Test
    public void tripEndRouteIsSentToTheSecondTripEndPage() {
        assertEquals("com.didi.gsui.orderflow.tripendv2.TripEndV2Activity",
                openTripEnd().getComponent().getClassName());
    }

    @Test
    public void aDeviceOnTheCrashListGetsTheAndroid9Page() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setExperimentContext(app);
        JSONArray devices = new JSONArray().put(new JSONObject()
                .put("model", Build.MODEL).put("os_version", Build.VERSION.SDK_INT));
        JSONObject result = new JSONObject().put("allow", true)
                .put("params", new JSONObject().put("t_end_device", devices.toString()));
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_opt_crash_types", result.toString()).commit();

        Intent started = openTripEnd();
        assertEquals("com.didi.gsui.orderflow.tripendv2.TripEndV2ActivityFix28", started.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
    }
}
