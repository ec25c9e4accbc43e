package com.didiglobal.biz.soltetix.orderrefused;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.didi.bfflib.Bff;
import com.didi.drouter.router.Result;
import com.didiglobal.R;
import com.didiglobal.biz.soltetix.vm.OrderRefusePageAction;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.router.RouterFacade;
import appcontext.AppContextHolder;

/**
 * The route "/soltetix/refused" gives the refused-order page: it asks the server for the driver's
 * refusal record of the order (local server), shows the completion rate and the punishment steps
 * up to the selected one, and "keep driving" moves the broadcast order scene on to its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRefusedFragmentTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void routeGivesThePageWithTheServersStepsAndKeepDrivingEndsTheScene() throws Exception {
        List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dRejectMsg", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"duty\":1,\"reject_deal_rate\":85,"
                    + "\"completion_rate_text\":\"Your acceptance rate\",\"reject_msg\":{\"selected_index\":1,"
                    + "\"notice_type\":2,\"notice_text\":\"One more refusal pauses your orders\",\"items\":["
                    + "{\"code\":0,\"title\":\"Reminder\"},{\"code\":0,\"title\":\"Warning\"},{\"code\":1,\"title\":\"Pause\"}]}}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_reject_order_block_education", "{\"allow\":true,\"params\":{\"show_reject_education\":1}}")
                .commit();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        Result[] result = new Result[1];
        RouterFacade.build("/soltetix/refused").putExtra("oid", "o9").start(activity, r -> result[0] = r);
        assertTrue(result[0].getFragment() instanceof OrderRefusedFragment);
        Fragment page = result[0].getFragment();
        host.getChildFragmentManager().beginTransaction().add(page, "refused").commitNow();

        View root = page.requireView();
        ViewGroup steps = root.findViewById(R.id.punishment_step_container);
        for (int i = 0; i < 400 && steps.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(asked.get(0).contains("o9"));
        assertEquals("You declined this trip", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("85", ((TextView) root.findViewById(R.id.cr_percent)).getText().toString());
        assertEquals(3, steps.getChildCount());
        assertEquals(View.VISIBLE, steps.getChildAt(1).findViewById(R.id.step_arrow).getVisibility());
        assertEquals(View.INVISIBLE, steps.getChildAt(2).findViewById(R.id.step_arrow).getVisibility());
        assertEquals(View.VISIBLE, steps.getChildAt(2).findViewById(R.id.dot_warning).getVisibility());
        TextView keepDriving = root.findViewById(R.id.positive_button);
        assertEquals("Keep driving", keepDriving.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.negative_button).getVisibility());

        keepDriving.performClick();
        SolteTixState state = new ViewModelProvider(host).get(SolteTixViewModel.class).getState().getValue();
        assertTrue(state instanceof SolteTixState.EmptyState);
        assertEquals(OrderRefusePageAction.KEEP_DRIVING.name(),
                state.getExtras().getString("params_order_refuse_page_quit_action"));
    }
}
