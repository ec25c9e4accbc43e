package com.didiglobal.driver.home.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didi.drouter.router.Result;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.component.message.MessageAreaPresenterTest;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;
import com.didiglobal.driver.home.component.message.view.BanMessageCard;
import com.didiglobal.driver.home.component.message.view.R;
import com.didiglobal.driver.home.setting.settingDrawer.SettingInfoHolder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.omega.OnlineStatusManager;
import app.router.RouterFacade;
import map.settings.TrafficEnableEvent;
import melbeza.HomePreferences;

/**
 * The home page ("/main/homepage") has HomeMainPresenter at its component tree's top: once the
 * page resumes it asks the server for the index info, the menu settings and the terms, keeps the
 * settings answer, and its home map presenter stores the traffic switch that the drawer posts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMainPresenterTest {
    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private String indexData = "{}";

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void reply(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        paths.add(path);
        String answer = path.endsWith("index-settings-v2")
                ? "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"index_menu_bottom_group\":[{\"menu_id\":3,"
                + "\"menu_router_android\":\"unidriver://tripPicker\"}]}}"
                : path.endsWith("driver/dIndexInfo")
                ? "{\"errno\":0,\"errmsg\":\"ok\",\"data\":" + indexData + "}"
                : path.endsWith("driver/dSetOnlineStatus")
                ? "{\"errno\":1050,\"errmsg\":\"rules\",\"data\":{\"governance_data\":{\"title\":\"New rules\"}}}"
                : "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void theHomePageAsksItsDataAndItsMapStoresTheTrafficSwitch() throws Exception {
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        SettingInfoHolder.getInstance().setSettingInfo(null);
        // Resumed but not laid out: the income card's views read colours through an app context
        // that only the start part sets (see BottomSheetBarComponent's left-out line).
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        Result[] result = new Result[1];
        RouterFacade.build("/main/homepage").start(activity, r -> result[0] = r);
        Fragment page = result[0].getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(HomeMainPresenter.isPageResumed());

        for (int i = 0; i < 400 && (paths.size() < 3 || SettingInfoHolder.getInstance().getSettingInfo() == null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.endsWith("driver/dIndexInfo")));
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.endsWith("minos/mCheckTermsOfService")));
        assertEquals("unidriver://tripPicker",
                SettingInfoHolder.getInstance().getSettingInfo().indexBottomMenus.get(0).menuRouter);

        EventBus.getDefault().post(new TrafficEnableEvent(true, false));
        assertEquals(1, HomePreferences.getInstance().getInt("map_traffic_type", -1));
        assertTrue(HomePreferences.getInstance().getBoolean("map_traffic_enable", false));

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(HomeMainPresenter.isPageResumed());
    }

    @Test
    public void theIndexsBanInfoShowsTheBanCardOnTheHomeMessageCard() throws Exception {
        indexData = "{\"ban_info\":{\"title\":\"Account on hold\",\"ban_status\":1}}";
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        MessageAreaPresenterTest.forgetCards(); // an earlier test's notice would show over the ban
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        Result[] result = new Result[1];
        RouterFacade.build("/main/homepage").start(activity, r -> result[0] = r);
        Fragment page = result[0].getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        BanMessageCard ban = null;
        for (int i = 0; i < 400 && (ban == null || paths.size() < 3); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            ban = find(page.getView(), BanMessageCard.class);
        }
        assertNotNull(paths.toString(), ban);
        assertEquals("Account on hold", ((TextView) ban.findViewById(R.id.ban_title)).getText().toString());

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        MessageManager.getInstance().clearCard(1);
    }

    @Test
    public void aGovernanceAnswerToGoingOnlineHasTheHomePageAskItsIndexAgain() throws Exception {
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        Result[] result = new Result[1];
        RouterFacade.build("/main/homepage").start(activity, r -> result[0] = r);
        Fragment page = result[0].getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 400 && indexAsks() < 1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long before = indexAsks();

        OnlineStatusManager.getInstance().startOff();
        for (int i = 0; i < 400 && indexAsks() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(paths.toString(), before + 1, indexAsks());

        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
    }

    private long indexAsks() {
        return paths.stream().filter(p -> p.endsWith("driver/dIndexInfo")).count();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
