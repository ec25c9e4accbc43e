package com.didi.payment.pix.repeatpay.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.pix.net.PixNetModel;
import com.didi.payment.pix.net.response.PixOrderCreateResp;
import com.didi.payment.pix.repeat.RepeatInfoParam;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import activity.ActivityManager2;
import app.router.RouterFacade;
import app.services.ServiceRegistry;
import login.sdk.CertCallback;
import login.sdk.CertVerifier;

/** The repeating transfer's detail route, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixMainOrderTaskDetailRouteTest {

    private WalletServer server;
    private Application app;
    private ActivityController<?> host;
    private ActivityController<?> page;
    private Object hostVerifiers;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    @SuppressWarnings("unchecked")
    public void stop() throws Exception {
        server.stop();
        if (hostVerifiers != null) {
            Field byService = ServiceRegistry.class.getDeclaredField("implementationsByService");
            byService.setAccessible(true);
            ((Map<Class<?>, Object>) byService.get(null)).put(CertVerifier.class, hostVerifiers);
        }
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

    /** A scheduled transfer of R$ 50,00 repeated 3 times, made through the app's net model. */
    private String repeatingTransfer() throws InterruptedException {
        RepeatInfoParam repeat = new RepeatInfoParam();
        repeat.setEnable(true);
        repeat.setCycleType("MONTHLY");
        repeat.setEndType("2");
        repeat.setEndByTimes(3);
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

    /** Opens the detail route of a new repeating transfer, once its 3 sub-orders show. */
    private PixMainOrderTaskDetailActivity openDetail() throws InterruptedException {
        String orderId = repeatingTransfer();
        assertNotNull(orderId);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/ddw_pix_recurrence_main_order_detail").putExtra("orderId", orderId)
                .start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixMainOrderTaskDetailActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(PixMainOrderTaskDetailActivity.class, intent).setup();
        PixMainOrderTaskDetailActivity detail = (PixMainOrderTaskDetailActivity) page.get();
        LinearLayout rows = detail.findViewById(R.id.ll_sub_order_container);
        assertNotNull(waitFor(() -> rows.getChildCount() == 3 ? rows : null));
        return detail;
    }

    /** The host's password check: it records what it was opened with and hands back a token. */
    public static class HostVerifier implements CertVerifier {
        static final HostVerifier INSTANCE = new HostVerifier();
        String type;
        String params;

        @Override
        public void openCert(Activity context, String type, String project, int level, String name, CertCallback callback) {
            this.type = type;
            this.params = project;
            callback.onSuccess("token-1");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void amountChangeAsksForThePasswordUnderItsTitleThenChangesTheChosenSubOrders() throws Exception {
        // The test's verifier stands alone, in place of the host's own.
        Field byService = ServiceRegistry.class.getDeclaredField("implementationsByService");
        byService.setAccessible(true);
        hostVerifiers = ((Map<Class<?>, Object>) byService.get(null)).remove(CertVerifier.class);
        Method register = ServiceRegistry.class.getDeclaredMethod("register", Class.class, Class.class, Callable.class);
        register.setAccessible(true);
        register.invoke(null, CertVerifier.class, HostVerifier.class, (Callable<HostVerifier>) () -> HostVerifier.INSTANCE);
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register(app);
        server.askPixRepeatPassword();
        PixMainOrderTaskDetailActivity detail = openDetail();
        LinearLayout rows = detail.findViewById(R.id.ll_sub_order_container);

        // All sub-orders, then the list's edit mode: select all, change the amount to R$ 60,00.
        detail.findViewById(R.id.tv_sub_order_check_all).performClick();
        Dialog list = waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit) != null ? ShadowDialog.getLatestDialog() : null);
        list.findViewById(R.id.tv_edit).performClick();
        list.findViewById(R.id.cb_all).performClick();
        list.findViewById(R.id.tv_change_amount).performClick();
        Dialog amount = waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.etTransferEditCardNumber) != null
                ? ShadowDialog.getLatestDialog() : null);
        ((EditText) amount.findViewById(R.id.etTransferEditCardNumber)).setText("60.00");
        amount.findViewById(R.id.confirmButton).performClick();

        // The server asks for the password: the check opens under the amount change's title, and
        // its token sends the change again.
        assertNotNull(waitFor(() -> "R$ 60,00".equals(((TextView) rows.getChildAt(2).findViewById(R.id.tv_item_amount))
                .getText().toString()) ? rows : null));
        assertEquals("PAY_PASSWORD_VERIFY", HostVerifier.INSTANCE.type);
        assertEquals("Confirm the new amount", new JSONObject(HostVerifier.INSTANCE.params).getString("display_text"));
    }

    @Test
    public void detailRouteShowsTheSubOrdersAndCancelsTheChosenOnes() throws Exception {
        PixMainOrderTaskDetailActivity detail = openDetail();
        LinearLayout rows = detail.findViewById(R.id.ll_sub_order_container);
        assertEquals("Repeating transfer to ana@example.com", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("R$ 50,00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_amount)).getText().toString());
        assertEquals("Scheduled", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_item_status)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancel_transfer).getVisibility());

        // Cancel: the sub-order list opens selectable, all are chosen, the confirm sends the cancel.
        detail.findViewById(R.id.btn_cancel_transfer).performClick();
        Dialog list = waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cb_all) != null ? ShadowDialog.getLatestDialog() : null);
        list.findViewById(R.id.cb_all).performClick();
        list.findViewById(R.id.tv_cancel_transfer).performClick();
        View yes = waitFor(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));
        yes.performClick();
        assertNotNull(waitFor(() -> "Cancelled".equals(((TextView) rows.getChildAt(2).findViewById(R.id.tv_item_status))
                .getText().toString()) ? rows : null));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel_transfer).getVisibility());
    }

    /** The first button of the drawer shown last (other than [shown]), once it can be pressed. */
    private static View drawerButton(Dialog shown) throws InterruptedException {
        return waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            WalletDrawerContent content = latest == shown ? null : find(latest.getWindow().getDecorView(), WalletDrawerContent.class);
            return content != null && content.mTvBtnVerticalFirst.isEnabled() ? content.mTvBtnVerticalFirst : null;
        });
    }

    @Test
    public void rescheduleChecksTheNewRuleWithTheServerThenGivesItToTheOrder() throws Exception {
        server.offerPixRepeat();
        PixMainOrderTaskDetailActivity detail = openDetail();
        LinearLayout rows = detail.findViewById(R.id.ll_sub_order_container);

        // The schedule drawer: its confirm waits until a rule is picked and checked.
        detail.findViewById(R.id.btn_reschedule).performClick();
        Dialog schedule = waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_repeat_frequency) != null ? ShadowDialog.getLatestDialog() : null);
        WalletDrawerContent content = find(schedule.getWindow().getDecorView(), WalletDrawerContent.class);
        assertFalse(content.mTvBtnVerticalFirst.isEnabled());

        // Every week, 4 times.
        schedule.findViewById(R.id.fl_repeat_frequency).performClick();
        Dialog frequency = ShadowDialog.getLatestDialog();
        frequency.findViewById(R.id.tv_week).performClick();
        drawerButton(schedule).performClick();
        Dialog end = waitFor(() -> ShadowDialog.getLatestDialog() != frequency ? ShadowDialog.getLatestDialog() : null);
        end.findViewById(R.id.tvQuantity).performClick();
        ((TextView) end.findViewById(R.id.etCount)).setText("4");
        drawerButton(frequency).performClick();

        // The server's check enables confirm; the summary's confirm sends the rule.
        assertNotNull(waitFor(() -> content.mTvBtnVerticalFirst.isEnabled() ? content : null));
        content.mTvBtnVerticalFirst.performClick();
        drawerButton(end).performClick();
        assertNotNull(server.requests().toString(), waitFor(() -> rows.getChildCount() == 4 ? rows : null));
        assertEquals("WEEKLY", server.pixTransfers().get(0).get("repeatCycle").getAsString());
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
