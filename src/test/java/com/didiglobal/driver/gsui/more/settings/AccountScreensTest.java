package com.didiglobal.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didiglobal.driver.nmodel.bffdata.DInfoAccountMenu;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.router.RouterFacade;
import app.tracking2.ShadowMMKV;

/**
 * The account pages: the menu fetched for unidriver://account, its sub menu page, and the
 * account-and-security page, each handing the change to the sign-in service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AccountScreensTest {

    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void closePages() {
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    /** Opens a page through its manifest entry. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    @Before
    public void logToLogcat() {
        // The sign-in service's log lines go to logcat only, where the tests read them.
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).s(false).p());
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }

    private static LinearLayout menuOf(FragmentActivity activity) {
        return activity.findViewById(0x7f090056);
    }

    @Test
    public void theAccountLinkShowsTheFetchedMenuAndOpensAnItemsSubMenu() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dInfoAccountMenu", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"menu\":["
                    + "{\"menu_text\":\"Profile\",\"menu_url\":\"https://profile.invalid\"},"
                    + "{\"menu_text\":\"Edit info\",\"menu_url\":\"edit\",\"sub_menus\":["
                    + "{\"menu_text\":\"Password\",\"menu_key\":\"account_menu_edit_info_change_pwd\"}]}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
            pages.add(Robolectric.buildActivity(FragmentActivity.class).setup());
            FragmentActivity home = (FragmentActivity) pages.get(0).get();
            RouterFacade.build("unidriver://account").start(home);
            AccountActivity account = open(AccountActivity.class, shadowOf(home).getNextStartedActivity());
            LinearLayout menu = menuOf(account);
            for (int i = 0; i < 800 && menu.getChildCount() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Two rows, a line before each and one closing the list.
            assertEquals(5, menu.getChildCount());
            assertEquals("Edit info", ((TextView) menu.getChildAt(3).findViewById(0x7f09005c)).getText().toString());
            menu.getChildAt(3).performClick();
            Intent subPage = shadowOf(account).getNextStartedActivity();
            assertEquals(AccountInfoActivity.class.getName(), subPage.getComponent().getClassName());
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(subPage, 0));
            ArrayList<?> subMenu = (ArrayList<?>) subPage.getSerializableExtra("subMenu");
            assertEquals("account_menu_edit_info_change_pwd", ((DInfoAccountMenu.SubMenuItem) subMenu.get(0)).menu_key);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theSubMenusPhoneItemStartsThePhoneChange() {
        ArrayList<DInfoAccountMenu.SubMenuItem> subMenu = new ArrayList<>();
        DInfoAccountMenu.SubMenuItem phone = new DInfoAccountMenu.SubMenuItem();
        phone.menu_text = "Phone";
        phone.menu_key = "account_menu_edit_info_change_phone";
        subMenu.add(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity.class)
                .putExtra("subMenu", subMenu);
        AccountInfoActivity page = open(AccountInfoActivity.class, intent);

        menuOf(page).getChildAt(1).performClick();

        assertTrue(logged("start update phone number!"));
        assertFalse(logged("update phone number success"));
    }

    @Test
    public void theSecurityPageStartsThePasswordChangeAndHidesTheEmailOutsideBrazil() {
        AccountSecurityActivity page = open(AccountSecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class));

        page.findViewById(0x7f090cfe).performClick();

        assertTrue(logged("start update password!"));
        assertEquals(View.GONE, page.findViewById(0x7f090cfd).getVisibility());
    }
}
