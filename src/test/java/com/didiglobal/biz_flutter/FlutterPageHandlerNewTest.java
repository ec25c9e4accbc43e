package com.didiglobal.biz_flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didi.flutter.nacho.NachoPageRoute;
import com.didi.flutter.nacho.StringListBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.router.RouterFacade;
import io.flutter.plugin.common.MethodChannel;

/**
 * A "unidriver://gdflutter" link opens its path as a page of the Flutter container: the container
 * activity starts on the default engine, and the Dart side is told of the page, its route and the
 * link's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterPageHandlerNewTest {

    @Test
    public void linkOpensItsPathInTheContainer() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Nacho.router().register(new NachoPageRoute("/about_page"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        RouterFacade.build("unidriver://gdflutter/about_page").putExtra("from", "menu").start(activity);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NachoFlutterActivity.class.getName(), intent.getComponent().getClassName());
        List<Object[]> events = new ArrayList<>();
        new MethodChannel(Nacho.getInstance().getEngine("_NACHO_ENGINE").getDartExecutor().dartSide(), "nacho_lifecycle")
                .setMethodCallHandler((call, result) -> events.add(new Object[]{call.method, call.arguments}));
        Robolectric.buildActivity(NachoFlutterActivity.class, intent).setup();

        assertEquals("onCreate", events.get(0)[0]);
        Map<?, ?> args = (Map<?, ?>) events.get(0)[1];
        assertEquals("/about_page", args.get("initial_route"));
        assertEquals("menu", ((Map<?, ?>) args.get("params")).get("from"));
        assertEquals("onResume", events.get(1)[0]);
    }
}
