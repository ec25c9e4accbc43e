package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.didi.bfflib.Bff;
import com.didiglobal.R;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController.State;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.DispatchStartOffLooper;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.viewpager2.MultiSceneAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.controlpanel.DispatchDateItem;

/**
 * The home control bar's states: going online picks the start-off dispatch panel, whose scene
 * pager shows what the dispatch server answers (asked without stay regions when they are
 * forbidden); while paused only the latest requested state is kept and resuming applies it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelStateManagerTest {

    private HttpServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private ControlPanelView panel;
    private ControlPanelStateManager manager;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/expo/driverDispatch", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"intervalTime\":300,\"itemShowTime\":3,"
                    + "\"dispatchList\":[{\"text\":\"Airport queue\",\"restTime\":600,\"scene\":\"airport\",\"showType\":3},"
                    + "{\"text\":\"Busy downtown\",\"restTime\":0,\"scene\":\"hot\",\"showType\":2}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        panel = new ControlPanelView(activity);
        root.addView(panel);
        manager = ControlPanelStateManager.Companion.getInstance();
        manager.reset();
        manager.initControllers(panel);
    }

    @After
    public void tearDown() {
        manager.reset();
        server.stop(0);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void goingOnlineShowsTheDispatchScenesTheServerGives() throws Exception {
        manager.transitionTo(State.START_OFF);
        ViewPager2 pager = panel.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());

        DispatchStartOffLooper looper = DispatchStartOffLooper.getInstance();
        looper.setStayRegionAllowed(false);
        looper.refresh();
        waitFor(() -> looper.getDispatchModel().getDispatchList() != null);
        assertTrue(bodies.get(0).contains("stay_region"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MultiSceneAdapter adapter = (MultiSceneAdapter) pager.getAdapter();
        assertEquals(looper.getDispatchModel().getDispatchList(), adapter.getData());
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder((com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.viewpager2.MultiSceneViewHolder) first, 0);
        DispatchDateItem airport = adapter.getData().get(0);
        assertEquals("Airport queue", ((TextView) first.itemView.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(airport.getRestTimeText(), ((TextView) first.itemView.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.tv_module_text).getVisibility());
    }

    @Test
    public void whilePausedOnlyTheLatestStateIsKeptAndResumeAppliesIt() {
        manager.transitionTo(State.IDLE);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.switch_button).getVisibility());

        manager.pause();
        manager.transitionTo(State.CONNECTING);
        manager.transitionTo(State.START_OFF);
        assertEquals(State.IDLE, manager.getCurrentState());

        manager.resume();
        assertEquals(State.START_OFF, manager.getCurrentState());
        assertEquals(View.GONE, panel.findViewById(R.id.switch_button).getVisibility());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.pager).getVisibility());
    }

    @Test
    public void whilePausedAnUpdateOfTheRequestedStateKeepsItForResume() {
        manager.transitionTo(State.IDLE);
        manager.pause();
        manager.transitionTo(State.START_OFF);
        manager.setStartOffEnabled(true);

        manager.resume();
        assertEquals(State.START_OFF, manager.getCurrentState());
    }
}
