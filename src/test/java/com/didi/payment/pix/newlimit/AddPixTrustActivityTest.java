package com.didi.payment.pix.newlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.stubserver.WalletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The add-trust page, opened through its route /pix_add_trust, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class AddPixTrustActivityTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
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
            // Also moves the clock on, so the list's row animations end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private AddPixTrustActivity openByRoute() throws InterruptedException {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        pages.add(host);
        RouterFacade.getRouter("wallet99://one/pix_add_trust").start(host.setup().get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(AddPixTrustActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AddPixTrustActivity> page = Robolectric.buildActivity(AddPixTrustActivity.class, intent);
        pages.add(0, page);
        return page.setup().visible().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void routeListsPaidPayeesAndAKeyOpensTheConfirmPage() throws Exception {
        server.addPixPayee("Ana Souza", "12345678900", "0001", "Bank A", "ana@example.com", "ana2@example.com");
        server.addPixPayee("Bruno Lima", "98765432100", "0002", "Bank B", "bruno@example.com");

        AddPixTrustActivity page = openByRoute();
        RecyclerView list = page.findViewById(R.id.rv_payee_list);
        assertNotNull(waitFor(() -> list.getChildCount() == 2 && !list.isAnimating() ? list : null));
        assertEquals("Enter the contact's PIX key", ((TextView) page.findViewById(R.id.tv_add_trust_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.group_payee_list).getVisibility());
        // Ana has two keys: one folded row over them; Bruno's only key is a row of its own.
        assertEquals("Ana Souza", text(row(list, 0), R.id.tv_name));
        assertEquals("bruno@example.com \u00B7 Bank B", text(row(list, 1), R.id.tv_desc));

        row(list, 0).performClick();
        assertNotNull(waitFor(() -> list.getChildCount() == 4 && !list.isAnimating() ? list : null));
        assertEquals("ana2@example.com \u00B7 Bank A", text(row(list, 2), R.id.tv_desc));
        row(list, 0).performClick();
        assertNotNull(waitFor(() -> list.getChildCount() == 2 && !list.isAnimating() ? list : null));

        row(list, 1).performClick();
        TextView confirmTitle = waitFor(() -> page.findViewById(R.id.tv_add_trust_pix_confirm_page_title));
        assertNotNull(server.requests().toString(), confirmTitle);
        assertEquals("Transfers to this contact skip the night limit", confirmTitle.getText().toString());
        String check = server.requests().get(server.requests().size() - 1);
        assertTrue(check, check.startsWith("/api/v0/pix/trust/check") && check.contains("bruno@example.com"));
    }

    @Test
    public void typedKeyIsCheckedAndAnUnknownOneIsRefused() throws Exception {
        AddPixTrustActivity page = openByRoute();
        View confirm = page.findViewById(R.id.bt_confirm);
        assertNotNull(waitFor(() -> "Continue".contentEquals(((TextView) confirm).getText()) ? confirm : null));
        // No payee paid before: the list stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.group_payee_list).getVisibility());
        EditText input = page.findViewById(R.id.et_input);

        input.setText("not a key");
        assertFalse(confirm.isEnabled());
        input.setText("nobody@example.com");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        assertNotNull(waitFor(() -> ShadowToast.getTextOfLatestToast()));
        assertEquals("No PIX account has this key", ShadowToast.getTextOfLatestToast());
        assertEquals(null, page.findViewById(R.id.tv_add_trust_pix_confirm_page_title));
        assertFalse(page.isFinishing());
    }

    /** The phone's contacts, as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"7", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Carla Dias"});
            cursor.addRow(new Object[]{"7", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "11 98765-4321"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactPickedFromThePhoneFillsTheKey() throws Exception {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddPixTrustActivity page = openByRoute();

        page.findViewById(R.id.iv_address).performClick();
        View allow = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.tv_ok) != null) {
                    return f.getView().findViewById(R.id.tv_ok);
                }
            }
            return null;
        });
        assertNotNull(allow);
        allow.performClick();

        ListView contacts = waitFor(() -> page.findViewById(R.id.lv_contacts));
        assertNotNull(contacts);
        shadowOf(contacts).populateItems();
        assertEquals(1, contacts.getCount());
        shadowOf(contacts).performItemClick(0);

        EditText input = page.findViewById(R.id.et_input);
        assertNotNull(waitFor(() -> page.findViewById(R.id.lv_contacts) == null ? input : null));
        assertEquals("(11)98765-4321", input.getText().toString());
        assertTrue(page.findViewById(R.id.bt_confirm).isEnabled());
    }
}
