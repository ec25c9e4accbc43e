package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.comp.velvebex.R;
import com.didiglobal.driver.comp.velvebex.SFDetailDialog;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.widget.bottomsheet.NestedBottomSheetBehavior;
import com.didiglobal.safetyToolkit.share.SFSetUpGuideActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.router.RouterFacade;
import appcontext.AppContextHolder;
import melbeza.DriverPreferences;

/**
 * The safety detail's link opens its sheet with the server's menus; the share menu in it starts
 * the share link, which closes the sheet and, without a share channel, opens the setup guide.
 */
@RunWith(RobolectricTestRunner.class)
public class SFDetailDialogHandlerTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theMenuPageShowsTheMenusAndItsShareMenuStartsTheShareLink() throws Exception {
        String data = "{\"data_version\":\"menus-1\",\"setting\":{\"share_channel\":0,\"share_status\":0},"
                + "\"menus\":{\"other_menus\":[{\"title\":\"Share trip\",\"sub_title\":\"With your contacts\","
                + "\"status\":\"green\",\"action\":\"unidriver://velveBex/shareMenu\"}]}}";
        // The released start's hot-patch job holds the application (a debuggable host skips it).
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/safety/bubbles", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        DriverPreferences.getInstance2().commitDriverTicket("ticket-7");
        DriverPreferences.getInstance2().setUid("7100");
        DriverPreferences.getInstance2().apply();
        SafetyToolkitCenter.clear();
        SafetyToolkitCenter.fetchAndDispatch(null, 0);
        for (int i = 0; i < 400 && SafetyToolkitCenter.getDetail() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TurnOnTripMonitorHandlerTest.Page page =
                Robolectric.buildActivity(TurnOnTripMonitorHandlerTest.Page.class).setup().get();

        RouterFacade.build("unidriver://velveBex/menuPage").start(page);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SFDetailDialog);
        assertTrue(dialog.isShowing());
        RecyclerView menus = dialog.findViewById(R.id.other_menu_list);
        assertEquals(1, menus.getAdapter().getItemCount());
        assertEquals("Share trip", ((TextView) menus.getChildAt(0).findViewById(R.id.menu_title)).getText().toString());
        // The sheet peeks at the height of its one section: one row of other menus.
        View sheet = (View) menus.getParent().getParent().getParent();
        assertEquals(page.getResources().getDimensionPixelSize(R.dimen.sf_other_menu_item_height),
                NestedBottomSheetBehavior.from(sheet).getPeekHeight());

        // The link gets the dialog's context; the share event it posts closes the dialog.
        menus.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(SFSetUpGuideActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
