package com.didi.payment.utilities.v2.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.utilities.R;
import com.didi.payment.utilities.v2.countdown.CountdownLoadingActivity;
import com.didi.payment.utilities.v2.result.BoletoOrderResultActivity;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import activity.ActivityManager2;
import app.router.RouterFacade;
import app.services.ServiceRegistry;
import formatter.DistanceFormatter;
import login.sdk.CertCallback;
import login.sdk.CertVerifier;

/** The bill detail page, opened through its route /ddw_boleto_detail, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BoletoDetailActivityTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();
    private Object hostVerifiers;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        // Amounts are typed in the formatter's locale: the device's here, whatever locale an earlier test left.
        DistanceFormatter.INSTANCE.init(app, "", "", "");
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

    /**
     * The showing dialog, the latest first, that holds the view: the page shows its loading dialog
     * while it asks the server, before and after the dialog a test waits for.
     */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String dayFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /**
     * Runs the route for the bar code, as the pages that read one start it; returns the page it
     * opened, or null when it opened none.
     */
    private BoletoDetailActivity openByRoute(String barCode) throws InterruptedException {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        pages.add(host);
        RouterFacade.build("wallet99://one/ddw_boleto_detail").putExtra("barcode", barCode)
                .putExtra("from", "boleto_manual").start(host.setup().get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        if (intent == null) {
            return null;
        }
        assertEquals(BoletoDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BoletoDetailActivity> page = Robolectric.buildActivity(BoletoDetailActivity.class, intent);
        pages.add(0, page);
        return page.setup().visible().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(BoletoDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static View payMode(BoletoDetailActivity page, int index) {
        return ((RadioGroup) page.findViewById(R.id.rg_pay_method)).getChildAt(index);
    }

    private JsonObject order() throws InterruptedException {
        return waitFor(() -> server.billOrders().isEmpty() ? null : server.billOrders().get(0));
    }

    @Test
    public void routeShowsTheBillWithItsCouponAndPaysIt() throws Exception {
        server.addBill("8364000000150", "Energy Co", 15000, dayFromToday(10));
        server.offerBillCoupon("c-1", 1000);
        server.offerBillCashback(7, 300);

        BoletoDetailActivity page = openByRoute("8364000000150");
        assertNotNull(server.requests() + " " + ShadowToast.getTextOfLatestToast(), page);
        View cashback = waitFor(() -> page.findViewById(R.id.fl_cashback).getVisibility() == View.VISIBLE ? page.findViewById(R.id.fl_cashback) : null);
        assertNotNull(server.requests().toString(), cashback);
        assertEquals("R$ 150,00", text(page, R.id.tv_boleto_amount));
        assertEquals("Bill details", text(page.findViewById(R.id.v_title), R.id.tv_title));
        // The bill's lines: a title over its value each.
        ViewGroup info = page.findViewById(R.id.ll_info);
        assertEquals("Beneficiary", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals("Energy Co", ((TextView) info.getChildAt(1)).getText().toString());
        assertEquals("- R$ 10,00", text(page, R.id.tv_voucher));
        assertEquals("R$ 3,00", text(page, R.id.tv_cashback));
        // Paying now is chosen; the button pays the amount after the coupon.
        assertTrue(payMode(page, 0).findViewById(R.id.rb_mode).isSelected());
        TextView pay = page.findViewById(R.id.btn_confirm);
        assertEquals("Pay R$ 140,00", pay.getText().toString());
        assertTrue(pay.isEnabled());

        pay.performClick();
        JsonObject order = order();
        assertNotNull(server.requests().toString(), order);
        assertEquals("8364000000150", order.get("barCode").getAsString());
        assertEquals(15000, order.get("amountCent").getAsLong());
        String create = server.requests().get(server.requests().size() - 1);
        assertTrue(create, create.contains("\"couponId\":\"c-1\"") && create.contains("\"cashbackAmount\":300"));
    }

    @Test
    public void orderTakenByTheCashierIsPolledUntilPaidThenOpensItsResult() throws Exception {
        server.addBill("8364000000500", "Gas Co", 8000, dayFromToday(10));
        BoletoDetailActivity page = openByRoute("8364000000500");
        TextView pay = page.findViewById(R.id.btn_confirm);
        assertNotNull(waitFor(() -> pay.isEnabled() ? pay : null));
        pay.performClick();
        String orderId = order().get("orderId").getAsString();
        assertNotNull(waitFor(() -> Boolean.FALSE.equals(page.vm.isLoading.getValue()) ? page : null));

        // The cashier took the order: the page opens the polling route and closes.
        page.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("code", 1));
        assertTrue(page.isFinishing());
        Intent polling = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CountdownLoadingActivity.class.getName(), polling.getComponent().getClassName());
        ActivityController<CountdownLoadingActivity> controller = Robolectric.buildActivity(CountdownLoadingActivity.class, polling);
        pages.add(0, controller);
        CountdownLoadingActivity loading = controller.setup().visible().get();

        // While the order waits for payment the countdown runs and nothing else opens.
        TextView countdown = loading.findViewById(R.id.pt_cdown_tv_loading);
        assertNotNull(waitFor(() -> countdown.getText().toString().equals("9S") ? countdown : null));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(loading.isFinishing());

        server.setBillOrderStatus(orderId, 1);
        Intent result = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(server.requests().toString(), result);
        assertEquals(BoletoOrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(orderId, result.getStringExtra("orderId"));
        assertTrue(loading.isFinishing());

        // The result page shows the paid order: its amount, status, the order's and the bill's lines.
        ActivityController<BoletoOrderResultActivity> resultController = Robolectric.buildActivity(BoletoOrderResultActivity.class, result);
        pages.add(0, resultController);
        BoletoOrderResultActivity resultPage = resultController.setup().visible().get();
        ViewGroup sections = resultPage.findViewById(R.id.ll_sections);
        assertNotNull(server.requests().toString(), waitFor(() -> sections.getChildCount() == 4 ? sections : null));
        assertEquals("R$ 80,00", text(resultPage.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Paid", text(resultPage.getWindow().getDecorView(), R.id.tv_sub_title));
        assertEquals(orderId, text(sections.getChildAt(1), R.id.tv_value));
        assertEquals("Bar code", text(sections.getChildAt(3), R.id.tv_key));
        assertEquals("8364000000500", text(sections.getChildAt(3), R.id.tv_value));

        // The paid order's receipt is shared: drawn into a picture that the share window offers to save.
        assertEquals(View.VISIBLE, resultPage.findViewById(R.id.btn_share).getVisibility());
        resultPage.findViewById(R.id.btn_share).performClick();
        AlertDialog share = waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Share the receipt", shadowOf(share).getTitle().toString());
        File[] pictures = app.getCacheDir().listFiles((dir, name) -> name.endsWith("_boleto_share.png"));
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].length() > 0);
        share.dismiss();

        // The server's operation panel: its DDA row opens the DDA page.
        ViewGroup operations = resultPage.findViewById(R.id.ll_operation);
        assertEquals(1, operations.getChildCount());
        assertEquals("Turn on DDA", text(operations.getChildAt(0), R.id.tv_key));
        operations.getChildAt(0).performClick();
        Intent dda = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("com.didi.payment.utilities.v2.managerdda.ManagerDdaActivity", dda.getComponent().getClassName());

        // The server's banner shows, is told to the server as shown, and opens its link.
        View banner = resultPage.findViewById(R.id.iv_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotNull(waitFor(() -> server.resourceRecords().contains("boleto-paid-banner expose") ? banner : null));
        banner.performClick();
        Intent home = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("com.didi.payment.utilities.entrance.CsUtilitiesEntranceActivity", home.getComponent().getClassName());
        resultPage.findViewById(R.id.btn_bottom).performClick();
        assertTrue(resultPage.isFinishing());
    }

    @Test
    public void unknownBarCodeStopsTheRouteWithTheServersMessage() throws Exception {
        assertNull(openByRoute("000"));
        assertEquals("No bill has this bar code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billOverTheLimitPerPaymentCantBePaidNow() throws Exception {
        server.setBillLimits(10000, 50000);
        server.addBill("8364000000200", "Water Co", 20000, dayFromToday(10));

        BoletoDetailActivity page = openByRoute("8364000000200");
        TextView payDesc = payMode(page, 0).findViewById(R.id.tv_desc);
        assertNotNull(waitFor(() -> payDesc.getText().toString().startsWith("Over") ? payDesc : null));
        assertEquals("Over your limit of R$ 100,00 per payment", payDesc.getText().toString());
        assertFalse(payMode(page, 0).findViewById(R.id.rb_mode).isEnabled());
        assertFalse(page.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void scheduledPaymentTakesTheDayPickedInTheCalendarAndCanBeCancelledFromItsResult() throws Exception {
        BoletoOrderResultActivity result = scheduledOrderResult();
        TextView status = result.findViewById(R.id.tv_sub_title);
        assertNotNull(waitFor(() -> status.getText().toString().equals("Cancelled") ? status : null));
        assertEquals(View.GONE, result.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(2, server.billOrders().get(0).get("status").getAsInt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cancellingAScheduledPaymentChecksThePaymentPasswordWhenTheServerAsks() throws Exception {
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
        server.askBillCancelPassword();

        TextView status = scheduledOrderResult().findViewById(R.id.tv_sub_title);
        assertNotNull(waitFor(() -> status.getText().toString().equals("Cancelled") ? status : null));
        assertEquals("PAY_PASSWORD_VERIFY", HostVerifier.INSTANCE.type);
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r ->
                r.startsWith("/api/v0/didipay/scheduleOrder/cancel") && r.contains("\"passwordToken\":\"token-1\"")));
    }

    /** The host's password check: it records the check it was opened for and hands back a token. */
    public static class HostVerifier implements CertVerifier {
        static final HostVerifier INSTANCE = new HostVerifier();
        String type;

        @Override
        public void openCert(Activity context, String type, String project, int level, String name, CertCallback callback) {
            this.type = type;
            callback.onSuccess("token-1");
        }
    }

    /**
     * Schedules a bill for the day after tomorrow, plays the cashier's answer and follows the
     * polling to the order's result, whose cancel it confirms; returns the result page.
     */
    private BoletoOrderResultActivity scheduledOrderResult() throws Exception {
        server.addBill("8364000000300", "Phone Co", 5000, dayFromToday(20));

        BoletoDetailActivity page = openByRoute("8364000000300");
        View schedule = payMode(page, 1);
        assertNotNull(waitFor(() -> schedule.findViewById(R.id.rb_mode).isEnabled() ? schedule : null));
        schedule.performClick();
        Dialog calendar = waitFor(() -> dialogWith(com.didi.payment.wallet_ui.R.id.monthViewPager));
        assertNotNull(calendar);
        assertTrue(calendar.isShowing());

        // The calendar's pages start at the first day that can be picked, tomorrow; the day after it is picked.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_YEAR, 1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 2);
        dayCell(calendar, first, day).performClick();
        calendar.findViewById(com.didi.payment.wallet_ui.R.id.walletBtnConfirm).performClick();
        assertFalse(calendar.isShowing());

        assertEquals(String.format(Locale.US, "%02d/%02d/%d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)),
                text(schedule, R.id.tv_desc));
        TextView pay = page.findViewById(R.id.btn_confirm);
        assertEquals("Schedule R$ 50,00", pay.getText().toString());
        pay.performClick();
        JsonObject order = order();
        assertNotNull(server.requests().toString(), order);
        assertEquals("2", order.get("payType").getAsString());

        // The cashier scheduled it: the polling page ends on the still pending order and opens its result.
        assertNotNull(waitFor(() -> Boolean.FALSE.equals(page.vm.isLoading.getValue()) ? page : null));
        page.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("code", 1));
        Intent polling = waitFor(() -> shadowOf(app).getNextStartedActivity());
        ActivityController<CountdownLoadingActivity> loading = Robolectric.buildActivity(CountdownLoadingActivity.class, polling);
        pages.add(0, loading);
        loading.setup();
        Intent result = null;
        for (int i = 0; i < 40 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        ActivityController<BoletoOrderResultActivity> resultController = Robolectric.buildActivity(BoletoOrderResultActivity.class, result);
        pages.add(0, resultController);
        BoletoOrderResultActivity resultPage = resultController.setup().visible().get();
        TextView status = resultPage.findViewById(R.id.tv_sub_title);
        TextView cancel = resultPage.findViewById(R.id.btn_cancel);
        assertNotNull(waitFor(() -> status.getText().toString().startsWith("Scheduled for") ? status : null));
        assertEquals("Cancel scheduled payment", cancel.getText().toString());

        // Cancelling asks first; once confirmed the order is cancelled and the page shows it.
        cancel.performClick();
        WalletDrawerContent ask = waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(dialog -> drawer(dialog.getWindow().getDecorView())).filter(Objects::nonNull).reduce((earlier, later) -> later).orElse(null));
        assertEquals("Cancel this payment?", ask.mScrollTvTitle.getText().toString());
        ask.mTvBtnVerticalFirst.performClick();
        return resultPage;
    }

    private static WalletDrawerContent drawer(View view) {
        if (view instanceof WalletDrawerContent) {
            return (WalletDrawerContent) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WalletDrawerContent found = drawer(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The day's cell in the calendar, whose pages are months from the first one's month on. */
    private static View dayCell(Dialog calendar, Calendar first, Calendar day) throws InterruptedException {
        ViewPager2 pager = calendar.findViewById(com.didi.payment.wallet_ui.R.id.monthViewPager);
        int page = (day.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - first.get(Calendar.MONTH);
        pager.setCurrentItem(page, false);
        RecyclerView months = (RecyclerView) pager.getChildAt(0);
        ViewGroup month = waitFor(() -> {
            RecyclerView.ViewHolder holder = months.findViewHolderForAdapterPosition(page);
            return holder == null ? null : (ViewGroup) holder.itemView;
        });
        String text = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < month.getChildCount(); i++) {
            View cell = month.getChildAt(i);
            if (cell instanceof TextView && ((TextView) cell).getText().toString().equals(text)) {
                return cell;
            }
        }
        throw new AssertionError("no day " + text);
    }

    @Test
    public void billWithoutAmountAsksForOneAndPaysWhatWasTyped() throws Exception {
        server.addBill("8364000000400", "School", 0, dayFromToday(10));

        BoletoDetailActivity page = openByRoute("8364000000400");
        Dialog input = waitFor(() -> dialogWith(R.id.v_amount));
        assertNotNull(input);
        EditText amount = input.findViewById(R.id.v_amount);
        amount.setText("2550");
        input.findViewById(R.id.v_confirm).performClick();

        TextView pay = page.findViewById(R.id.btn_confirm);
        assertNotNull(pay.getText() + " " + text(page, R.id.tv_boleto_amount), waitFor(() -> pay.getText().toString().equals("Pay R$ 25.50") ? pay : null));
        pay.performClick();
        JsonObject order = order();
        assertNotNull(server.requests().toString(), order);
        assertEquals(2550, order.get("amountCent").getAsLong());
    }
}
