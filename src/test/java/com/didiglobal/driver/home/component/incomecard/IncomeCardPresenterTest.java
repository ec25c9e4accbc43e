package com.didiglobal.driver.home.component.incomecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.home.R;
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.fallback.NetworkErrorRetryView;
import com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.DashBoardCardView;
import com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew.RewardCardViewV2;
import com.didiglobal.driver.home.component.incomecard.topsheet.FlagPair;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import appcontext.AppContextHolder;

/**
 * The home page's income card: on a refresh the presenter asks the server for the cards and the
 * card list shows the answer (the earnings dashboard, then the reward card with its title and its
 * block's button); a failed call shows the retry row, whose button asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeCardPresenterTest {
    private static final String CARDS = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"list\":["
            + "{\"type\":\"dash_board\",\"data\":{\"title\":\"Today\",\"value\":\"$ 12.50\",\"items\":["
            + "{\"id\":3,\"name\":\"Trips\",\"value\":\"4\"}]}},"
            + "{\"type\":\"award\",\"data\":{\"items\":[{\"name\":\"new_reward_card\",\"content\":{"
            + "\"unique_key\":\"week-12\",\"timestamp\":100,\"title\":\"Weekly bonus\",\"card_list\":[{"
            + "\"unique_key\":\"trips-20\",\"current\":{\"title\":{\"text\":\"20 trips\"},"
            + "\"block\":[{\"block_type\":1,\"button\":{\"text\":\"Claim\"}}]}}]}}]}}]}}";

    private HttpServer server;
    private volatile int status;
    private volatile String answer;
    private volatile int calls;
    private ActivityController<FragmentActivity> page;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetIncomeCard", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        page.destroy();
        server.stop(0);
    }

    private void reply(HttpExchange exchange) throws IOException {
        calls++;
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void await(RecyclerView list, int asked) throws InterruptedException {
        for (int i = 0; i < 800 && calls < asked; i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRefreshShowsTheServersCardsAndAFailureOffersARetry() throws Exception {
        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity home = page.get();
        IncomeCardView view = new IncomeCardView(home, false);
        home.setContentView(view);
        IncomeCardPresenter presenter = new IncomeCardPresenter(home);
        presenter.setView(view);
        home.getLifecycle().addObserver(presenter);
        RecyclerView list = (RecyclerView) view.getChildAt(0);

        status = 502;
        answer = "bad gateway";
        EventBus.getDefault().post(new FlagPair(true, false));
        await(list, 1);
        assertEquals(1, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof NetworkErrorRetryView);

        status = 200;
        answer = CARDS;
        list.getChildAt(0).findViewById(R.id.tv_network_retry).performClick();
        await(list, 2);
        assertEquals(2, list.getChildCount());
        DashBoardCardView dashboard = (DashBoardCardView) list.getChildAt(0);
        assertEquals("Today", ((TextView) dashboard.findViewById(R.id.title)).getText().toString());
        RewardCardViewV2 reward = (RewardCardViewV2) list.getChildAt(1);
        assertEquals("Weekly bonus", ((TextView) reward.findViewById(R.id.title)).getText().toString());
        assertEquals("Claim", ((TextView) reward.findViewById(R.id.content)).getText().toString());
    }
}
