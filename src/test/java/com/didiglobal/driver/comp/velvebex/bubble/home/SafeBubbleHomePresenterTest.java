package com.didiglobal.driver.comp.velvebex.bubble.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.init.EventBusInit;
import app.services.ServiceLocator;
import pay.EventBusIndexProvider;
import textutil.EmptyState;
import textutil.OptionalText;

/**
 * The default bus that the start's EventBus job installs carries the registry's safety index; the
 * home bubble's presenter, created, hears an empty state or a push id through it, has the toolkit
 * fetch the detail (local server) and its view shows the detail's bubbles; destroyed, it hears
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeBubbleHomePresenterTest {

    private HttpServer server;
    private final List<JsonObject> sent = new ArrayList<>();
    private Object oldBus;

    private static Object swap(Class<?> holder, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    @Before
    public void setUp() throws Exception {
        // The toolkit's detail is kept per process; an earlier test may have left one.
        swap(SafetyToolkitCenter.class, "detail", null);
        // The recording manager, made once per process on the first detail, reads the recording
        // experiment then; the toolkit's other tests set the same.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_audio_recording_toggle_v2", "{\"allow\":true,\"params\":{\"enable\":1}}")
                .putString("global_driver_safety_bubbles_toggle", "{\"allow\":true}").commit();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/bubbles", exchange -> {
            sent.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"data_version\":\"v" + sent.size() + "\",\"setting\":{},"
                    + "\"bubbles\":[{\"type\":2,\"content\":\"Stay safe\",\"show\":5}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        // The job installs the default bus once per process; earlier tests may have made it.
        oldBus = swap(EventBus.class, "defaultInstance", null);
        swap(EventBusInit.class, "initialized", false);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        SafetyToolkitCenter.clear();
        swap(EventBus.class, "defaultInstance", oldBus);
    }

    private void await(int before) throws InterruptedException {
        for (int i = 0; i < 800 && sent.size() == before; i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void createdItFetchesWhatItHearsAndItsViewShowsTheBubblesDestroyedItHearsNothing() throws Exception {
        boolean indexed = false;
        for (EventBusIndexProvider provider : ServiceLocator.load(EventBusIndexProvider.class)) {
            indexed |= provider.getSubscriberIndex().getSubscriberInfo(SafeBubbleHomePresenter.class) != null;
        }
        assertTrue(indexed);
        EventBusInit.init();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        SafeBubbleHomeView view = new SafeBubbleHomeView(activity);
        root.addView(view);
        activity.setContentView(root);
        SafeBubbleHomePresenter presenter = new SafeBubbleHomePresenter();
        presenter.bindView(view);
        presenter.onCreate(null);
        assertEquals(View.INVISIBLE, view.getVisibility());

        EventBus.getDefault().post(new EmptyState());
        await(0);
        assertEquals(1, sent.size());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Stay safe", view.getCurrentBubbleData().content);

        EventBus.getDefault().post(new OptionalText("p5"));
        await(1);
        assertEquals("p5", sent.get(1).get("push_id").getAsString());

        presenter.onDestroy();
        EventBus.getDefault().post(new EmptyState());
        Thread.sleep(300);
        assertEquals(2, sent.size());
    }
}
