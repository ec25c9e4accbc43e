package com.didi.payment.pix.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.pix.transfer.vm.model.BankAccountMetaData;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/**
 * The PIX transfer routes without a payee, against the wallet server's replacement: the contacts
 * page (/pix_transfer) and the bank account page (/pix_bank_transfer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PixContactRouteTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.addPixPayee("Ana Souza", "12345678901", "260", "Nu Pagamentos", "ana@example.com");
        server.addPixPayee("Bruno Lima", "98765432100", "341", "Itau", "bruno@example.com", "+5511987654321");
        server.setPixBalance(20000, 50000);
    }

    @After
    public void stop() {
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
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

    /** Opens /pix_transfer with no payee; the contacts page lists the [rows] payees paid before. */
    private PixTransferMainActivity openContacts(int rows) throws InterruptedException {
        ActivityController<FragmentActivity> hostPage = Robolectric.buildActivity(FragmentActivity.class);
        pages.add(hostPage);
        FragmentActivity host = hostPage.setup().get();
        RouterFacade.getRouter("wallet://one/pix_transfer").start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixTransferMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PixTransferMainActivity> controller = Robolectric.buildActivity(PixTransferMainActivity.class, intent);
        pages.add(0, controller);
        PixTransferMainActivity page = controller.setup().visible().get();
        RecyclerView history = page.findViewById(R.id.rv_all_transfer_history);
        assertNotNull(history);
        assertNotNull(server.requests().toString(), waitFor(() -> history.getChildCount() == rows ? history : null));
        return page;
    }

    /** Types a key and presses continue. */
    private static void enterKey(PixTransferMainActivity page, String key) {
        EditText input = page.findViewById(R.id.et_pix_input);
        input.setText(key);
        View confirm = page.findViewById(R.id.tv_pix_transfer_confirm);
        assertEquals(true, confirm.isEnabled());
        confirm.performClick();
    }

    /** The transfer page's payee, once it shows [name]. */
    private static TextView transferPayee(PixTransferMainActivity page, String name) throws InterruptedException {
        return waitFor(() -> {
            TextView payee = page.findViewById(R.id.tv_pix_transfer_name);
            return payee != null && name.contentEquals(payee.getText()) ? payee : null;
        });
    }

    private static String rowName(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aTypedKeyOpensTheTransferPageForItsAccount() throws Exception {
        PixTransferMainActivity page = openContacts(2);
        RecyclerView history = page.findViewById(R.id.rv_all_transfer_history);
        assertEquals("Ana Souza", rowName(history, 0));
        assertEquals("Bruno Lima", rowName(history, 1));

        enterKey(page, "ana@example.com");
        assertNotNull(transferPayee(page, "Ana Souza"));
    }

    @Test
    public void anUnknownKeyStaysWithTheServersTextAndAGroupRowUnfoldsToItsKeys() throws Exception {
        PixTransferMainActivity page = openContacts(2);
        enterKey(page, "nobody@example.com");
        assertEquals("No PIX account has this key", waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(page.findViewById(R.id.tv_pix_transfer_name));

        // Bruno has two keys: his row unfolds into a row for each, and a key's row pays that key.
        RecyclerView history = page.findViewById(R.id.rv_all_transfer_history);
        history.getChildAt(1).performClick();
        assertNotNull(waitFor(() -> history.getChildCount() == 4 ? history : null));
        assertEquals("bruno@example.com \u00B7 Itau",
                ((TextView) history.getChildAt(2).findViewById(R.id.tv_desc)).getText().toString());
        history.getChildAt(3).performClick();
        assertNotNull(transferPayee(page, "Bruno Lima"));
        String lastCheck = server.requests().stream().filter(r -> r.startsWith("/api/v0/pix/key/detail")).reduce((a, b) -> b).orElse("");
        assertEquals(lastCheck, true, lastCheck.contains("+5511987654321"));
    }

    @Test
    public void aKeyOfTwoAccountsAsksWhichOneToPay() throws Exception {
        server.addPixPayee("Carla Dias", "11122233344", "001", "Banco do Brasil", "shared@example.com");
        server.addPixPayee("Carlos Dias", "55566677788", "237", "Bradesco", "shared@example.com");
        PixTransferMainActivity page = openContacts(4);
        enterKey(page, "shared@example.com");
        WalletDrawerContent drawer = waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null ? null : find(dialog.getWindow().getDecorView(), WalletDrawerContent.class);
        });
        assertNotNull(drawer);
        assertEquals("Carlos Dias - Bradesco", drawer.mTvBtnVerticalSecond.getText().toString());
        drawer.mTvBtnVerticalSecond.performClick();
        assertNotNull(transferPayee(page, "Carlos Dias"));
    }

    @Test
    public void theBankTransferRouteOpensTheAccountsPageFilledFromTheLinkThenItsTransfer() throws Exception {
        ActivityController<FragmentActivity> hostPage = Robolectric.buildActivity(FragmentActivity.class);
        pages.add(hostPage);
        BankAccountMetaData account = new BankAccountMetaData();
        account.setPayeeName("Ana Souza");
        account.setCpf("12345678901");
        account.setPspId("260");
        account.setAgency("0001");
        RouterFacade.getRouter("wallet://one/pix_bank_transfer?entry=pix_home").putExtra("bank_metadata", account)
                .start(hostPage.setup().get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixTransferMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PixTransferMainActivity> controller = Robolectric.buildActivity(PixTransferMainActivity.class, intent);
        pages.add(0, controller);
        PixTransferMainActivity page = controller.setup().visible().get();
        assertEquals("Ana Souza", ((EditText) page.findViewById(R.id.et_bank_account_name)).getText().toString());
        View confirm = page.findViewById(R.id.bt_bank_account_confirm);
        assertFalse(confirm.isEnabled());
        ((EditText) page.findViewById(R.id.et_bank_account_number)).setText("123456");
        confirm.performClick();
        assertNotNull(transferPayee(page, "Ana Souza"));
        Fragment transfer = page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("pix_home", transfer.getArguments().getString("entry"));
        assertEquals("123456", ((BankAccountMetaData) transfer.getArguments().getSerializable("bank_metadata")).getCardNo());
    }

    /** The first view of the type in the tree. */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
