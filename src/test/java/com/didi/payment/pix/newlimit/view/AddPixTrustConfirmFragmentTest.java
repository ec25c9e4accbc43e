package com.didi.payment.pix.newlimit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.ui.WBaseActivity;
import com.didi.payment.commonsdk.ui.WBaseViewModel;
import com.didi.payment.pix.R;
import com.didi.payment.pix.net.response.AccountInfo;
import com.didi.payment.pix.net.response.AddTrustConPage;
import com.didi.payment.stubserver.WalletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The double-confirm page of a new trusted contact, shown as the add-trust page switches to it. */
@RunWith(RobolectricTestRunner.class)
public class AddPixTrustConfirmFragmentTest {

    private WalletServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheContactAndTrustsItOnConfirm() throws Exception {
        AddTrustConPage page = new AddTrustConPage("Trust Ana?", "Transfers skip the night limit", " ", "Confirm",
                Arrays.asList(new AccountInfo(null, "Name", "Ana", "contactName"),
                        new AccountInfo("YW5hQHBpeA==", "Key", "ana@pix", "contactPixKey"),
                        new AccountInfo("MTIz", "CPF", "***.123", "contactCpf")),
                1, null, "0001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddPixTrustConfirmFragment.Companion.newInstance(page)).commitNow();

        assertEquals("Transfers skip the night limit", ((TextView) host.findViewById(R.id.tv_add_trust_pix_confirm_page_title)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tv_add_trust_pix_confirm_page_sub_title).getVisibility());
        assertEquals(3, ((RecyclerView) host.findViewById(R.id.rv_add_trust_pix_confirm)).getAdapter().getItemCount());
        TextView confirm = host.findViewById(R.id.btn_add_trust_pix_success_submit);
        assertEquals("Confirm", confirm.getText().toString());

        confirm.performClick();
        for (int i = 0; i < 250 && !host.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(host.isFinishing());
        String modify = server.requests().get(server.requests().size() - 1);
        assertTrue(modify, modify.startsWith("/api/v0/pix/trust/history/modify"));
        assertTrue(modify, modify.contains("YW5hQHBpeA"));
    }

    /** The wallet page that holds the confirm page, as the add-trust page does. */
    public static class Host extends WBaseActivity<WBaseViewModel> {
    }

    @Test
    public void backKeyOnTheConfirmPageOfAnEditClosesThePage() {
        AddTrustConPage page = new AddTrustConPage("Trust Ana?", "Transfers skip the night limit", null, "Confirm",
                Arrays.asList(new AccountInfo(null, "Name", "Ana", "contactName")), 2, null, "0001");
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddPixTrustConfirmFragment.Companion.newInstance(page))
                .addToBackStack("confirm").commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.isFinishing());

        host.onBackPressed();
        assertTrue(host.isFinishing());
    }
}
