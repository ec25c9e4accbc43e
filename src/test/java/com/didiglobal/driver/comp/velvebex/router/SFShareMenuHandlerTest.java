package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.safetyToolkit.share.SFSetUpGuideActivity;
import com.didiglobal.safetyToolkit.share.SFShareChannelActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.event3.AutoRecordResultEvent;
import app.router.RouterFacade;
import melbeza.DriverPreferences;
import textutil.Helpers;

/**
 * The toolkit's share menu link, as the safety detail's menu starts it: with a share channel set
 * up it starts sharing the trip, or stops a running share; with none it opens the setup guide;
 * signed out it does neither. A share refused for its channel offers the contact page.
 */
@RunWith(RobolectricTestRunner.class)
public class SFShareMenuHandlerTest {

    private HttpServer server;
    private volatile String setting;
    private volatile int shareErrno;
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<Object> heard = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onResult(AutoRecordResultEvent event) {
        heard.add(event.flag);
    }

    @Subscribe
    public void onShared(Helpers event) {
        heard.add("shared");
    }

    private void answer(String path, String data) {
        server.createContext("/gateway/safety/" + path, exchange -> {
            exchange.getRequestBody().readAllBytes();
            asked.add(path);
            byte[] bytes = ("{\"errno\":" + (path.equals("share_location") ? shareErrno : 0)
                    + ",\"errmsg\":\"ok\",\"data\":" + (data != null ? data : setting) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        answer("bubbles", null);
        answer("share_location", "{\"share_status\":1,\"share_channel\":1}");
        answer("stop_share_location", "{}");
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The safety detail's share setting, as the server sends it. */
    private void detail(int channel, int status) throws InterruptedException {
        setting = "{\"data_version\":\"v" + channel + status + "\",\"setting\":{\"share_channel\":"
                + channel + ",\"share_status\":" + status + "}}";
        SafetyToolkitCenter.clear();
        SafetyToolkitCenter.fetchAndDispatch(null, 0);
        await(() -> SafetyToolkitCenter.getDetail() != null
                && SafetyToolkitCenter.getDetail().dataVersion.equals("v" + channel + status));
    }

    private void signIn(boolean in) {
        DriverPreferences.getInstance2().commitDriverTicket(in ? "ticket-7" : "");
        DriverPreferences.getInstance2().setUid(in ? "7100" : "");
        DriverPreferences.getInstance2().apply();
    }

    @Test
    public void theMenuStartsAndStopsTheTripShare() throws Exception {
        TurnOnTripMonitorHandlerTest.Page page =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup().get();
        signIn(true);

        detail(1, 0);
        RouterFacade.build("unidriver://velveBex/shareMenu").start(page);
        await(() -> heard.size() == 2);
        assertEquals(List.of("shared", true), heard);

        detail(1, 1);
        RouterFacade.build("unidriver://velveBex/shareMenu").start(page);
        await(() -> heard.size() == 3);
        assertEquals(List.of("shared", true, "shared"), heard);
        assertEquals(List.of("share_location", "stop_share_location"), asked.stream().filter(p -> !p.equals("bubbles")).toList());
    }

    @Test
    public void withNoChannelItOpensTheSetupGuideOnlyWhenSignedIn() throws Exception {
        TurnOnTripMonitorHandlerTest.Page page =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup().get();
        detail(0, 0);

        signIn(false);
        RouterFacade.build("unidriver://velveBex/shareMenu").start(page);
        assertNull(shadowOf(page).getNextStartedActivity());

        signIn(true);
        RouterFacade.build("unidriver://velveBex/shareMenu").start(page);
        assertEquals(SFSetUpGuideActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShareRefusedForItsChannelOffersTheContactPage() throws Exception {
        TurnOnTripMonitorHandlerTest.Page page =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup().get();
        signIn(true);
        detail(1, 0);
        shareErrno = 20203;

        RouterFacade.build("unidriver://velveBex/shareMenu").start(page);
        await(() -> !heard.isEmpty());
        assertEquals(List.of(false), heard);

        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, "Set up sharing", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(SFShareChannelActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
