package app.safety.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didichuxing.driver.sdk.mvp.MvpView;
import com.didichuxing.driver.sdk.mvp.PresenterDispatcher;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didichuxing.driver.sdk.mvp.PresenterView;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.bubble.SafeBubbleBaseView;
import com.didiglobal.driver.comp.velvebex.bubble.SafeBubbleStyle;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.google.gson.Gson;
import com.didiglobal.driver.comp.velvebex.R;
import com.didiglobal.driver.comp.velvebex.bubble.viewv2.SFBubbleSwitchView;
import com.didiglobal.driver.comp.velvebex.bubble.serving.SafeBubbleServingView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;

import app.proxy2.DriverUiProxy;
import app.push.handler.ToolkitCommandHandler;
import com.didiglobal.driver.comp.velvebex.router.TurnOnTripMonitorHandlerTest;

/**
 * The serving page's safety bubble, made as the page makes it through the toolkit's service: on
 * resume it asks for the safety detail and shows the bubbles of the detail that comes back; while
 * resumed the toolkit's push asks again with that push's id; after pause it hears nothing. The first bubble
 * plays the detail's bubbles in turn, each for its seconds, and starts over only when the detail
 * cycles, else it falls back to its icon. A bubble's share button shares the trip, and the bubble
 * then plays the button's success bubble.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeBubblePresenterTest {

    private HttpServer server;
    private final List<String> answers = new ArrayList<>();
    private final List<JsonObject> sent = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // The bubbles experiment on (the second bubble), as the safety toolkit's tests set it.
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_audio_recording_toggle_v2", "{\"allow\":true,\"params\":{\"enable\":1}}")
                .putString("global_driver_safety_bubbles_toggle", "{\"allow\":true}")
                .commit();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/bubbles", exchange -> {
            sent.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
            byte[] bytes = (answers.isEmpty() ? "{\"errno\":1,\"errmsg\":\"no\"}" : answers.remove(0)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        server.stop(0);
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

    private static SFBubbleSwitchView findSwitchView(View view) {
        if (view instanceof SFBubbleSwitchView) {
            return (SFBubbleSwitchView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SFBubbleSwitchView found = findSwitchView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void resumedItFetchesAndShowsTheDetailsBubblesAndAfterPauseItHearsNothing() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The serving page's bubble, as the page asks the registry's toolkit service for it.
        MvpView<?, ?> component = DriverUiProxy.getInstance().getPresenter(1);
        component.init(activity, null, "bubble");
        SafeBubbleServingView view = (SafeBubbleServingView) component.getView();
        activity.setContentView(view);
        PresenterGroup<PresenterView> page = new PresenterGroup<>(activity, new Bundle());
        page.addChildPresenter(component.getPresenter());
        PresenterDispatcher dispatcher = new PresenterDispatcher(page);
        dispatcher.dispatchCreate();

        answers.add("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"data_version\":\"v1\",\"setting\":{},"
                + "\"bubbles\":[{\"text\":\"Stay safe\",\"show_duration\":5,\"bg_color\":\"#FF433F\"}]}}");
        dispatcher.dispatchResume();
        await(0);

        assertEquals(1, sent.size());
        assertTrue(DriverUiProxy.getInstance().isBubbleShowing());
        View bubble = view.getChildAt(0);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        SFBubbleSwitchView shown = findSwitchView(bubble);
        assertNotNull(shown);
        assertEquals("Stay safe", ((TextView) shown.findViewById(R.id.text_view)).getText().toString());

        // The toolkit's push (key 177) hands its id to the service, which has the bubble re-fetch.
        new ToolkitCommandHandler().handle("{\"push_id\":\"p7\"}");
        await(1);
        assertEquals(2, sent.size());
        assertEquals("p7", sent.get(1).get("push_id").getAsString());

        dispatcher.dispatchPause();
        new ToolkitCommandHandler().handle("{\"push_id\":\"p8\"}");
        Thread.sleep(300);
        assertEquals(2, sent.size());
        SafetyToolkitCenter.clear();
    }

    @Test
    public void aBubblesShareButtonPlaysTheSuccessBubbleOnceTheShareIsDone() throws Exception {
        server.createContext("/gateway/safety/share_location", exchange -> {
            exchange.getRequestBody().readAllBytes();
            sent.add(new JsonObject());
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"share_status\":1,\"share_channel\":1}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        ActivityController<TurnOnTripMonitorHandlerTest.Page> controller =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup();
        FragmentActivity activity = controller.get();
        MvpView<?, ?> component = DriverUiProxy.getInstance().getPresenter(1);
        component.init(activity, null, "bubble");
        SafeBubbleServingView view = (SafeBubbleServingView) component.getView();
        activity.setContentView(view);
        PresenterGroup<PresenterView> page = new PresenterGroup<>(activity, new Bundle());
        page.addChildPresenter(component.getPresenter());
        PresenterDispatcher dispatcher = new PresenterDispatcher(page);
        dispatcher.dispatchCreate();
        answers.add("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"data_version\":\"s1\",\"setting\":{},\"bubbles\":[{\"text\":\"Share your trip\","
                + "\"show_duration\":3,\"buttons\":[{\"text\":\"Share\",\"action\":\"unidriver://share/shareTrip\","
                + "\"bubble_after_click\":{\"success_bubble\":{\"text\":\"Trip shared\",\"show_duration\":3},"
                + "\"fail_bubble\":{\"text\":\"Try again\",\"show_duration\":3}}}]}]}}");
        dispatcher.dispatchResume();
        await(0);
        SFBubbleSwitchView shown = findSwitchView(view);
        assertEquals("Share your trip", ((TextView) shown.findViewById(R.id.text_view)).getText().toString());

        int asked = sent.size();
        shown.findViewById(R.id.single_text).performClick();
        await(asked);
        assertEquals("Trip shared", ((TextView) findSwitchView(view).findViewById(R.id.text_view)).getText().toString());
        dispatcher.dispatchPause();
        SafetyToolkitCenter.clear();
        // The page is a BaseRawActivity, kept in the app's page list until it is destroyed.
        controller.pause().stop().destroy();
    }

    private static String played(SafeBubbleBaseView bubble, int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
        return bubble.getCurrentBubbleData().type == SafeBubbleStyle.BubbleKind.ICON_ONLY
                ? "icon" : bubble.getCurrentBubbleData().content;
    }

    @Test
    public void theBubblesPlayInTurnForTheirSecondsAndStartOverOnlyWhenTheDetailCycles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        SafeBubbleBaseView cycling = new SafeBubbleBaseView(activity);
        SafeBubbleBaseView once = new SafeBubbleBaseView(activity);
        root.addView(cycling, new FrameLayout.LayoutParams(900, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(once, new FrameLayout.LayoutParams(900, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        String bubbles = "\"bubbles\":[{\"type\":2,\"content\":\"A\",\"show\":3},{\"type\":3,\"content\":\"B\",\"show\":3}]";
        Gson gson = new Gson();

        cycling.bindData(gson.fromJson("{\"data_version\":\"c1\",\"bubble_cycle\":1," + bubbles + "}", SFDetailBean.class));
        once.bindData(gson.fromJson("{\"data_version\":\"o1\",\"bubble_cycle\":0," + bubbles + "}", SFDetailBean.class));
        assertEquals("A", played(cycling, 2));
        assertEquals("A", played(once, 0));
        assertEquals("B", played(cycling, 4));
        assertEquals("B", played(once, 0));
        assertEquals("A", played(cycling, 4));
        assertEquals("icon", played(once, 0));
    }
}
