package com.didi.payment.pix.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.pix.net.PixNetModel;
import com.didi.payment.pix.net.response.PixOrderCreateResp;
import com.didi.payment.pix.repeat.RepeatInfoParam;
import com.didi.payment.stubserver.WalletServer;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The PIX order detail route (/pix_order_detail), against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixOrderDetailRouteTest {

    private WalletServer server;
    private Application app;
    private ActivityController<?> host;
    private ActivityController<PixOrderDetailActivity> page;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
        if (page != null) page.pause().stop().destroy();
        if (host != null) host.pause().stop().destroy();
    }

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static String text(FragmentActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aScheduledTransferShowsItsLandingPageThenItsStatus() throws Exception {
        server.setPixBalance(100000, 100000);
        AtomicReference<String> id = new AtomicReference<>();
        new PixNetModel(app).createTransferOrder(1, 1, "", "{\"amount\":5000,\"toKey\":\"ana@example.com\"}",
                null, 2, 1767225600000L, new RepeatInfoParam(), new RpcCallbacks.ResponseCallback<PixOrderCreateResp>() {
                    @Override
                    public void onSuccess(PixOrderCreateResp resp) {
                        id.set(resp.data.orderId);
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        assertNotNull(waitFor(id::get));
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/pix_order_detail").putExtra("order_id", id.get()).start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(PixOrderDetailActivity.class, intent).setup();
        PixOrderDetailActivity detail = page.get();

        assertNotNull(waitFor(() -> detail.findViewById(R.id.tv_pix_schedule_title)));
        assertEquals("Transfer scheduled", text(detail, R.id.tv_pix_schedule_title));
        ViewGroup lines = detail.findViewById(R.id.ll_pix_schedule_content);
        assertEquals(2, lines.getChildCount());
        assertEquals("R$ 50,00 to ana@example.com", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("On 01/01/2026", ((TextView) lines.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Transfer in progress", text(detail, R.id.tv_pix_order_status));

        // The landing page's check button leaves it for the order's status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        detail.findViewById(R.id.btn_pix_schedule_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.findViewById(R.id.tv_pix_schedule_title));
    }
}
