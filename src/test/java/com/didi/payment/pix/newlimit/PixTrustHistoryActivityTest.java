package com.didi.payment.pix.newlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.didi.payment.pix.net.response.ModifyPixTrustResp;
import com.didi.payment.pix.newlimit.utils.HistoryBackEvent;
import com.didi.payment.stubserver.WalletServer;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The trusted contacts page, opened through its route, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixTrustHistoryActivityTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onBack(HistoryBackEvent event) {
        events.add(event);
    }

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private PixTrustHistoryActivity openByRoute() throws InterruptedException {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        pages.add(host);
        RouterFacade.getRouter("wallet99://one/pix_trust_history").start(host.setup().get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixTrustHistoryActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PixTrustHistoryActivity> page = Robolectric.buildActivity(PixTrustHistoryActivity.class, intent);
        pages.add(0, page);
        return page.setup().visible().get();
    }

    private void trust(String name, String key, String bank) throws InterruptedException {
        List<ModifyPixTrustResp> answers = new ArrayList<>();
        new PixNetModel(app).trustModify(1, key, name, "123.456.789-00", bank, null, null,
                new RpcCallbacks.ResponseCallback<ModifyPixTrustResp>() {
                    @Override
                    public void onSuccess(ModifyPixTrustResp result) {
                        answers.add(result);
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        assertNotNull(waitFor(() -> answers.isEmpty() ? null : answers.get(0)));
    }

    @Test
    public void routeListsTheTrustedContactsAndPostsBackOnFinish() throws Exception {
        trust("Ana Souza", "ana@example.com", "Bank A");

        PixTrustHistoryActivity page = openByRoute();
        RecyclerView list = page.findViewById(R.id.rv_payee_list);
        View row = waitFor(() -> list.getChildCount() == 1 ? list.getChildAt(0) : null);
        assertNotNull(row);
        assertEquals("Ana Souza", ((TextView) row.findViewById(R.id.trust_name_tv)).getText().toString());
        assertEquals("ana@example.com", ((TextView) row.findViewById(R.id.trust_key_tv)).getText().toString());
        assertEquals("Bank A", ((TextView) row.findViewById(R.id.trust_bank_tv)).getText().toString());
        // No limit text from the server: the limit row stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.limit_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.no_data_elv).getVisibility());
        assertEquals("Add a trusted contact", ((TextView) page.findViewById(R.id.pix_send_confirm_ww_bt)).getText().toString());

        page.finish();
        assertEquals(1, events.size());
    }

    @Test
    public void noContactsShowsTheEmptyView() throws Exception {
        PixTrustHistoryActivity page = openByRoute();
        View empty = page.findViewById(R.id.no_data_elv);
        assertNotNull(waitFor(() -> empty.getVisibility() == View.VISIBLE ? empty : null));
        assertEquals(View.GONE, page.findViewById(R.id.rv_payee_list).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.pix_send_confirm_ww_bt).getVisibility());
    }
}
