package app.flutter.channel4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import activity.ActivityManager2;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The serving page's native guides, whose channels the registry's registrar sets up on the main
 * engine: the Dart side asks whether a guide can show, has it shown over the serving map's nav
 * switch, and is told to close its container once the driver has dismissed it.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelRegistrarTest {

    private static final String GUIDE = "com.didi.flutter.uni_api.ServingNativeGuideUniNative.";

    private ActivityController<Activity> page;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        ImConfigPreferences.getInstance().putInt("gdf_serving_nav_guide_key", 0);
        ReflectionHelpers.setStaticField(ActivityManager2.class, "instance", null);
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
    }

    private static Object ask(BinaryMessenger dartSide, String call) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(dartSide, GUIDE + call, StandardMessageCodec.INSTANCE)
                .send(new HashMap<>(), reply::set);
        return reply.get();
    }

    @Test
    public void theNavGuideShowsOverTheNavSwitchAndItsDismissalClosesTheContainer() {
        page = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout map = new FrameLayout(page.get());
        ImageView navSwitch = new ImageView(page.get());
        navSwitch.setId(app.flutter.serving.R.id.ivNavSwitch);
        map.addView(navSwitch, 40, 40);
        page.get().setContentView(map);

        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BinaryMessenger dartSide = engine.getDartExecutor().dartSide();
        List<Object> closes = new ArrayList<>();
        new BasicMessageChannel<>(dartSide,
                "com.didi.flutter.uni_api.ServingNativeGuideUniFlutter.closeServingGuideContainer",
                StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
                    closes.add(message);
                    reply.reply(null);
                });

        assertEquals(Collections.singletonMap("result", true), ask(dartSide, "canShowServingNativeGuide"));
        assertEquals(Collections.singletonMap("result", null), ask(dartSide, "showServingNativeGuide"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        assertEquals(1, ImConfigPreferences.getInstance().getInt("gdf_serving_nav_guide_key", 0));
        assertTrue(closes.isEmpty());

        // No traffic button on this map, so the dismissed nav guide is the last one.
        guide.dismiss();
        assertEquals(1, closes.size());
    }
}
