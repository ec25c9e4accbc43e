package app.wallet.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.android.didi.bfflib.Bff;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import activity.ActivityManager2;
import app.flutter4.ChannelDelegate;
import app.flutter4.DriverNativeBridge;
import app.flutter6.CalraTroPlugin;
import app.flutter6.HandlerHolder;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import melbeza.HomePreferences;

/**
 * The wallet's Flutter calls, answered by WalletChannelHandler through the channel delegate: the
 * e-wallet card pop-up on the driver bridge channel (show_wallet_popupwindow), as the Flutter start
 * installs the bridge, and the pages that the Flutter router leaves to native code.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletChannelHandlerTest {

    private HttpServer server;
    private final List<String> calls = new ArrayList<>();
    private final List<Object> answers = new ArrayList<>();
    private MethodChannel dart;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/create99Account", exchange -> {
            calls.add(exchange.getRequestURI().getPath());
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");

        // The stack attaches to one application a process; an earlier test may have attached it to theirs.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();

        HandlerHolder.sessionHandler = new DriverNativeBridge();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new CalraTroPlugin());
        dart = new MethodChannel(engine.getDartExecutor().dartSide(), "com.didi.driver.bridge");
    }

    @After
    public void tearDown() {
        HandlerHolder.sessionHandler = null;
        server.stop(0);
    }

    private final MethodChannel.Result collect = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
            answers.add(result);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add(code);
        }

        @Override
        public void notImplemented() {
            answers.add("notImplemented");
        }
    };

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void waitForAnswer() throws InterruptedException {
        for (int i = 0; i < 800 && answers.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theCardPopUpShowsOnceAndItsConfirmCreatesTheAccount() throws Exception {
        String popup = "{\"title\":\"Your e-wallet\",\"content\":\"Earnings go to your card\",\"confirm_button\":\"Got it\"}";
        dart.invokeMethod("show_wallet_popupwindow", Collections.singletonMap("data", popup), collect);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GlobalBottomPopupWindow);
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "Your e-wallet"));
        assertNotNull(findText(root, "Earnings go to your card"));
        findText(root, "Got it").performClick();
        waitForAnswer();

        assertEquals(Collections.singletonList("/gateway/driver/create99Account"), calls);
        assertEquals(Collections.singletonList("1"), answers);
        assertTrue(HomePreferences.getInstance().getBoolean("show_e_wallet_card_dialog_flag", false));

        // Once confirmed, a later call shows no pop-up.
        ShadowDialog.reset();
        dart.invokeMethod("show_wallet_popupwindow", Collections.singletonMap("data", popup), collect);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theWithdrawSheetWithNoDefaultMethodClosesOnCancel() throws Exception {
        String sheet = "{\"title\":\"Withdraw to\",\"cancel_btn_title\":\"Cancel\",\"done_btn_title\":\"Done\","
                + "\"menu\":[{\"menu_text\":\"Bank\",\"channel_id\":\"bank\",\"is_default_channel\":\"0\"}]}";
        dart.invokeMethod("open_payment_page", Collections.singletonMap("data", sheet), collect);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), "Cancel").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("0"), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPageTheFlutterRouterCannotOpenGoesToTheAppAsADeepLink() {
        Activity page = (Activity) ActivityManager2.getInstance().getCurrentActivity();
        ChannelDelegate.getInstance().navigate(page, "dididriver://one/income", new HashMap<>());

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("dididriver://one/income"), started.getData());
        assertEquals(page.getPackageName(), started.getPackage());
    }
}
