package app.income;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import driver.home.menu.DailyIncomeRefreshEvent;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import push.message2.FlutterEventReceived;

/**
 * The income card channels that the registry's registrar sets up on the main engine: the Flutter
 * card page's push and pop reach the home page's subscribers as its visibility, its completion as
 * a daily income refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeChannelCleanerTest {

    public static class HomeSubscriber {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onFlutterEvent(FlutterEventReceived event) {
            events.add(event.isVisible());
        }

        @Subscribe
        public void onRefresh(DailyIncomeRefreshEvent event) {
            events.add("refresh");
        }
    }

    private final HomeSubscriber home = new HomeSubscriber();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(home);
    }

    private static void send(BinaryMessenger dartSide, String call) {
        new BasicMessageChannel<>(dartSide, "com.didi.flutter.uni_api.IncomeCardUniNative." + call,
                StandardMessageCodec.INSTANCE).send(new HashMap<>(), reply -> { });
    }

    @Test
    public void theCardPagesEventsReachTheHomePage() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        EventBus.getDefault().register(home);
        BinaryMessenger dart = engine.getDartExecutor().dartSide();

        send(dart, "pushIncomeCardPage");
        send(dart, "incomeCardDidComplete");
        send(dart, "incomeCardPageDidPop");

        List<Object> expected = new ArrayList<>();
        expected.add(true);
        expected.add("refresh");
        expected.add(false);
        assertEquals(expected, home.events);
    }
}
