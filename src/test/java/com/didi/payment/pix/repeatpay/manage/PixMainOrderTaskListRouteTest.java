package com.didi.payment.pix.repeatpay.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.pix.net.PixNetModel;
import com.didi.payment.pix.net.response.PixOrderCreateResp;
import com.didi.payment.pix.repeat.RepeatInfoParam;
import com.didi.payment.pix.repeatpay.detail.PixMainOrderTaskDetailActivity;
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

/** The scheduled transfers' list route, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixMainOrderTaskListRouteTest {

    private WalletServer server;
    private Application app;
    private ActivityController<?> host;
    private ActivityController<?> page;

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

    /** A scheduled transfer of R$ 50,00 to ana, repeated 3 times when [times] is set. */
    private String scheduledTransfer(Integer times) throws InterruptedException {
        RepeatInfoParam repeat = new RepeatInfoParam();
        if (times != null) {
            repeat.setEnable(true);
            repeat.setCycleType("MONTHLY");
            repeat.setEndType("2");
            repeat.setEndByTimes(times);
        }
        AtomicReference<String> id = new AtomicReference<>();
        new PixNetModel(app).createTransferOrder(1, 1, "", "{\"amount\":5000,\"toKey\":\"ana@example.com\"}",
                null, 2, 1767225600000L, repeat, new RpcCallbacks.ResponseCallback<PixOrderCreateResp>() {
                    @Override
                    public void onSuccess(PixOrderCreateResp resp) {
                        id.set(resp.data.orderId);
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        return waitFor(id::get);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsScheduledAndRepeatingTransfersAndOpensARepeatingOnesDetail() throws Exception {
        String repeating = scheduledTransfer(3);
        assertNotNull(scheduledTransfer(null));
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/ddw_pix_scheduled_order_list").start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixMainOrderTaskListActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(PixMainOrderTaskListActivity.class, intent).setup();
        RecyclerView list = page.get().findViewById(R.id.rv_orders);
        assertNotNull(waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 2 ? list : null;
        }));

        // Newest first: the single transfer shows its amount and no end; the repeating one its progress.
        View single = list.getChildAt(0);
        assertEquals("R$ 50,00", text(single, R.id.tvTransferProgress));
        assertEquals(View.GONE, single.findViewById(R.id.mTvEndTitle).getVisibility());
        View repeat = list.getChildAt(1);
        assertEquals("ana@example.com", text(repeat, R.id.mTvTitle));
        assertEquals("0/3", text(repeat, R.id.tvTransferProgress));
        assertEquals("01/01/2026", text(repeat, R.id.mTvStartTitle));
        assertEquals("Transfer 3", text(repeat, R.id.mTvEndTitle));
        assertEquals("In progress", text(repeat, R.id.mTvProgressStatus));

        repeat.performClick();
        Intent detail = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixMainOrderTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(repeating, detail.getStringExtra("orderId"));
    }
}
