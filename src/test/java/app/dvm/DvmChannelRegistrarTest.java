package app.dvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.didiglobal.driver.core.support.flutter.FWhiteErrorObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import activity.ActivityManager2;
import app.services.ServiceLocator;
import app.tracking2.SharedPrefs;
import calratro.ChannelCleaner;
import calratro.ListenerRegistrar;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's dvm registrars (a channel cleaner and an engine listener registrar) bind the Dart
 * side's route calls to a FlutterRouteHandler on the messenger the plugin registry hands them; a
 * dispatched route goes to the registry's route handler (RouteGuard).
 */
@RunWith(RobolectricTestRunner.class)
public class DvmChannelRegistrarTest {

    private static final String ROUTER = "com.didi.flutter.uni_api.FlutterRouter.";

    private final DartExecutor executor = new DartExecutor();

    private static <S> S registered(Class<S> type, Class<? extends S> cls) {
        for (S service : ServiceLocator.of(type)) {
            if (cls.isInstance(service)) {
                return service;
            }
        }
        throw new AssertionError(cls + " is not registered as " + type);
    }

    private Object send(String method, Object args) {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), ROUTER + method, new StandardMessageCodec())
                .send(args, replies::add);
        return replies.get(0);
    }

    @Test
    public void channelCleanerKeepsTheFailedRoute() {
        registered(ChannelCleaner.class, CommonChannelRegistrar.class).unregisterChannel(executor);

        assertEquals(Collections.singletonMap("result", null),
                send("sendRouteError", Collections.singletonMap("routePath", "/serving_page")));
        FWhiteErrorObject crumb = SharedPrefs.getParcelable("id_business_flutter", "key_business_flutter",
                FWhiteErrorObject.class);
        assertEquals(Collections.singletonList("/serving_page"), crumb.items);
        assertEquals("false", crumb.message);

        Map<?, ?> refused = (Map<?, ?>) send("sendRouteError", "not a map");
        assertEquals("ClassCastException", ((Map<?, ?>) refused.get("error")).get("code"));
    }

    @Test
    public void listenerRegistrarReloadsThePageOnAWhitelistedRoute() throws Exception {
        // The activity stack keeps the application that an earlier test registered it on.
        for (String name : new String[]{"registered", "instance"}) {
            Field field = ActivityManager2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("registered") ? (Object) false : null);
        }
        ActivityManager2.getInstance().register(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        registered(ListenerRegistrar.class, ServiceChannelRegistrar.class).registerListener(executor);

        assertEquals(Collections.singletonMap("result", null),
                send("dispatchRoute", Collections.singletonMap("routePath", "/some_other_page")));
        assertSame(page, ActivityManager2.getInstance().getTopActivity());

        assertEquals(Collections.singletonMap("result", null),
                send("dispatchRoute", Collections.singletonMap("routePath", "/trip_complete_page")));
        shadowOf(Looper.getMainLooper()).idle();
        Activity top = ActivityManager2.getInstance().getTopActivity();
        assertNotNull(top);
        assertNotSame(page, top);
    }
}
