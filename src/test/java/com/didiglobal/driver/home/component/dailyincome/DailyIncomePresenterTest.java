package com.didiglobal.driver.home.component.dailyincome;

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
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.home.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.router.RouterFacade;
import driver.home.menu.DailyIncomeRefreshEvent;
import melbeza.HomePreferences;

/**
 * The home page's daily income bar shows the day's earnings from the income card's dashboard; its
 * eye hides the amount (kept for the next start), and a refresh asks the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyIncomePresenterTest {
    private HttpServer server;
    private final AtomicInteger incomeCalls = new AtomicInteger();
    private volatile String total = "$ 12.50";
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws IOException {
        // One per process: an earlier test's may keep its application's language, whose number
        // format reads the amount.
        ReflectionHelpers.setStaticField(LanguageManager.class, "instance", null);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        HomePreferences.getInstance().putBoolean("daily_income_amount_hidden", false);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
    }

    private void reply(HttpExchange exchange) throws IOException {
        String answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}";
        if (exchange.getRequestURI().getPath().endsWith("driver/dGetIncomeCard")) {
            answer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"list\":[{\"type\":\"dash_board\",\"data\":"
                    + "{\"title\":\"Today\",\"value\":\"" + total + "\",\"items\":[{\"id\":3,\"name\":\"Trips\",\"value\":\"4\"}]}}]}}";
            incomeCalls.incrementAndGet();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void await(TextView amount, String text) throws InterruptedException {
        for (int i = 0; i < 400 && !text.equals(amount.getText().toString()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, amount.getText().toString());
    }

    @Test
    public void theBarShowsTheDaysEarningsHidesThemAndRefreshes() throws Exception {
        DriverInfoPreferences.getInstance().putInt("driver_business_id", 260); // a signed-in driver's product
        controller = Robolectric.buildActivity(FragmentActivity.class).create().start().resume();
        FragmentActivity activity = controller.get();
        Result[] result = new Result[1];
        RouterFacade.build("/main/homepage").start(activity, r -> result[0] = r);
        Fragment page = result[0].getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        DailyIncomeView bar = find(page.getView(), DailyIncomeView.class);
        assertNotNull(bar);
        TextView amount = bar.findViewById(R.id.amountText);
        await(amount, "$ 12.50");

        bar.findViewById(R.id.expand_container).performClick();
        assertTrue(bar.findViewById(R.id.amount_selected_view).isSelected());
        assertTrue(HomePreferences.getInstance().getBoolean("daily_income_amount_hidden", false));

        for (int i = 0; i < 400 && incomeCalls.get() < 2; i++) { // the income card asks too
            Thread.sleep(25);
        }
        total = "$ 20.00";
        EventBus.getDefault().post(new DailyIncomeRefreshEvent());
        await(amount, "$ 20.00");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(bar.getPresenter()));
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
