package com.didi.payment.pix.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.pix.contacts.PixTransferMainActivity;
import com.didi.payment.pix.net.PixNetModel;
import com.didi.payment.pix.net.response.PixOrderCreateResp;
import com.didi.payment.pix.net.response.PixRefundResultResp;
import com.didi.payment.pix.repeat.RepeatInfoParam;
import com.didi.payment.stubserver.WalletServer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.google.gson.Gson;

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

/**
 * The refund of a PIX transfer while it is under way, opened through its route (/pix_order_refund)
 * in the PIX pages' host: the loading page asks for the refund until the server gives its lines, then the refund's detail
 * page shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class PixRefundLoadingFragmentTest {

    private WalletServer server;
    private Application app;
    private ActivityController<PixTransferMainActivity> page;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        if (page != null) page.pause().stop().destroy();
        server.stop();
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

    @Test
    public void theLoadingPageWaitsForTheRefundThenShowsItsLines() throws Exception {
        AtomicReference<String> id = new AtomicReference<>();
        new PixNetModel(app).createTransferOrder(1, 1, "", "{\"amount\":5000,\"toKey\":\"ana@example.com\"}",
                null, 1, null, new RepeatInfoParam(), new RpcCallbacks.ResponseCallback<PixOrderCreateResp>() {
                    @Override
                    public void onSuccess(PixOrderCreateResp resp) {
                        id.set(resp.data.orderId);
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        assertNotNull(waitFor(id::get));

        ActivityController<FragmentActivity> opener = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/pix_order_refund?order_id=" + id.get() + "&pix_refund_amount=50,00").start(opener.get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        opener.pause().stop().destroy();
        assertEquals(PixTransferMainActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(PixTransferMainActivity.class, intent).setup();
        PixTransferMainActivity host = page.get();
        TextView loading = waitFor(() -> host.findViewById(R.id.pix_refund_loading_title));
        assertEquals("Refund in progress", loading.getText().toString());

        // Under way: the page keeps asking and stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(host.findViewById(R.id.pix_refund_loading_title));

        server.refundPixTransfer(id.get(), "Refund received", "R$ 50,00 back in your balance",
                new String[][] {{"Amount", "R$ 50,00"}, {"From", "ana@example.com"}});
        Fragment detail = waitFor(() -> {
            Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
            return shown instanceof OrderRefundDetailFragment ? shown : null;
        });
        assertNotNull(detail);
        assertEquals("Refund received", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(id.get(), detail.getArguments().getString("order_id"));
        assertEquals("50,00", detail.getArguments().getString("pix_refund_amount"));
        ViewGroup lines = host.findViewById(R.id.content_container);
        assertEquals(2, lines.getChildCount());
        assertEquals("From", ((TextView) lines.getChildAt(1).findViewById(R.id.tvKey)).getText().toString());
        assertEquals("ana@example.com", ((TextView) lines.getChildAt(1).findViewById(R.id.tvValue)).getText().toString());
    }

    /** An answer for a refund under way may leave its lines out: it is no refund yet, so the page asks again. */
    @Test
    public void anAnswerWithoutLinesIsNoRefundYet() {
        PixRefundResultResp answer = new Gson().fromJson("{\"errno\":0,\"data\":{\"title\":\"\",\"status\":0}}", PixRefundResultResp.class);
        assertFalse(answer.isValid());
    }
}
