package com.didiglobal.biz_flutter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.StringListBuilder;
import com.didiglobal.biz_flutter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.startup3.InitJobManager;
import io.flutter.plugin.common.MethodChannel;

/**
 * The default Flutter page shows the page its intent names as a container fragment on the default
 * engine, and the Dart side is told of the page with its route and params; a page without a route
 * is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DBaseFlutterActivityTest {

    @Before
    public void runTheFirstActivityJobs() {
        // The start jobs that wait for the first page (armed by an earlier test of the startup)
        // include MMKV's, whose native store this host lacks: run them here, not inside the page
        // (the manager reads its toggle first when no earlier test has).
        try {
            InitJobManager.getInstance().isEnabled();
            InitJobManager.getInstance().onFirstActivity();
        } catch (UnsatisfiedLinkError expected) {
        }
    }

    @Test
    public void showsTheIntentsPageOnTheContainerEngine() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        List<Object[]> events = new ArrayList<>();
        new MethodChannel(Nacho.getInstance().getEngine("_NACHO_ENGINE").getDartExecutor().dartSide(), "nacho_lifecycle")
                .setMethodCallHandler((call, result) -> events.add(new Object[]{call.method, call.arguments}));
        HashMap<String, Object> params = new HashMap<>();
        params.put("oid", "42");
        Intent intent = new Intent(app, DBaseFlutterActivity.class)
                .putExtra("INTENT_URL", "/freight_sticker_page")
                .putExtra("INTENT_PARAM", params);

        // Created and started only: resuming a driver page reads the visit flags from MMKV, whose
        // native store this host lacks.
        DBaseFlutterActivity activity = Robolectric.buildActivity(DBaseFlutterActivity.class, intent).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof DBaseFlutterFragment);
        assertEquals("onCreate", events.get(0)[0]);
        Map<?, ?> args = (Map<?, ?>) events.get(0)[1];
        assertEquals("/freight_sticker_page", args.get("initial_route"));
        assertEquals("_NACHO_ENGINE", args.get("engineId"));
        assertEquals("42", ((Map<?, ?>) args.get("params")).get("oid"));
    }

    @Test(expected = RuntimeException.class)
    public void refusesAPageWithoutRoute() {
        Robolectric.buildActivity(DBaseFlutterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DBaseFlutterActivity.class)).create();
    }
}
