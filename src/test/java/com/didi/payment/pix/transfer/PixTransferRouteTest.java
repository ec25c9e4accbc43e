package com.didi.payment.pix.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp;
import com.didi.payment.pix.R;
import com.didi.payment.pix.contacts.PixTransferMainActivity;
import com.didi.payment.stubserver.WalletServer;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The PIX transfer page, opened through its route (/pix_transfer) for a scanned code, against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixTransferRouteTest {

    private WalletServer server;
    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        server.addPixPayee("Ana Souza", "12345678901", "260", "Nu Pagamentos", "ana@example.com");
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

    /** Opens the transfer page through its route for a scanned code of Ana's key (amount in cents). */
    private PixTransferMainActivity openByRoute(String amount) throws InterruptedException {
        PixQrCodeQueryResp.QRCodeData code = new PixQrCodeQueryResp.QRCodeData();
        code.key = "ana@example.com";
        code.name = "Ana";
        code.amount = amount;
        ActivityController<FragmentActivity> hostPage = Robolectric.buildActivity(FragmentActivity.class);
        pages.add(hostPage);
        FragmentActivity host = hostPage.setup().get();
        RouterFacade.getRouter("wallet://one/pix_transfer").putExtra("detected_qrcode", code).start(host);
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixTransferMainActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PixTransferMainActivity> controller = Robolectric.buildActivity(PixTransferMainActivity.class, intent);
        pages.add(0, controller);
        PixTransferMainActivity page = controller.setup().visible().get();
        TextView name = waitFor(() -> page.findViewById(R.id.tv_pix_transfer_name));
        assertNotNull(name);
        waitFor(() -> "Ana Souza".contentEquals(name.getText()) ? name : null);
        assertEquals("Ana Souza", name.getText().toString());
        View confirm = page.findViewById(R.id.wlb_pix_confirm);
        assertNotNull(server.requests().toString(), waitFor(() -> confirm.isEnabled() ? confirm : null));
        return page;
    }

    /** The repeat section, once the repeat offer is in: it is asked for beside the key, in its own answer. */
    private static View repeatOffered(PixTransferMainActivity page) throws InterruptedException {
        View repeat = page.findViewById(R.id.repeat_root_view);
        return waitFor(() -> repeat.getVisibility() == View.VISIBLE ? repeat : null);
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

    /** The drawer shown last, once its first button can be pressed. */
    private static WalletDrawerContent drawer() throws InterruptedException {
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            WalletDrawerContent content = dialog == null ? null : find(dialog.getWindow().getDecorView(), WalletDrawerContent.class);
            return content != null && content.mTvBtnVerticalFirst.isEnabled() ? content : null;
        });
    }

    @Test
    public void aScannedCodeOpensTheTransferPageThatPaysIt() throws Exception {
        PixTransferMainActivity page = openByRoute("1050");
        assertTrue(page.findViewById(R.id.iv_transfer_pay1).isSelected());
        assertEquals(View.GONE, page.findViewById(R.id.repeat_root_view).getVisibility());

        page.findViewById(R.id.wlb_pix_confirm).performClick();
        assertNotNull(server.requests().toString(), waitFor(() -> page.isFinishing() ? page : null));
        JsonObject transfer = server.pixTransfers().get(0);
        assertEquals("ana@example.com", transfer.get("payee").getAsString());
        assertEquals(1050, transfer.get("amountCent").getAsLong());
        assertEquals(20000 - 1050, server.pixBalance());
        assertFalse(transfer.has("repeatCycle"));
    }

    @Test
    public void aWeeklyRepeatEndingAfterFourTimesIsCheckedAndOrdered() throws Exception {
        server.offerPixRepeat();
        PixTransferMainActivity page = openByRoute("1050");
        View confirm = page.findViewById(R.id.wlb_pix_confirm);
        assertNotNull(repeatOffered(page));
        page.findViewById(R.id.iv_repeat_switch).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.repeat_view).getVisibility());
        assertFalse(confirm.isEnabled());

        page.findViewById(R.id.fl_repeat_frequency).performClick();
        Dialog frequency = ShadowDialog.getLatestDialog();
        frequency.findViewById(R.id.tv_week).performClick();
        drawer().mTvBtnVerticalFirst.performClick();

        Dialog end = waitFor(() -> ShadowDialog.getLatestDialog() != frequency ? ShadowDialog.getLatestDialog() : null);
        end.findViewById(R.id.tvQuantity).performClick();
        ((TextView) end.findViewById(R.id.etCount)).setText("4");
        assertEquals("4 times", ((TextView) end.findViewById(R.id.tvSelectedDesc)).getText().toString());
        drawer().mTvBtnVerticalFirst.performClick();

        TextView last = page.findViewById(R.id.tv_last);
        assertNotNull(server.requests().toString(), waitFor(() -> last.getText().length() > 0 ? last : null));
        assertEquals(LocalDate.now().plusWeeks(3).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), last.getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_frequency)).getText().toString().startsWith("Every "));
        assertEquals("After 4 transfers", ((TextView) page.findViewById(R.id.tv_end)).getText().toString());
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        drawer().mTvBtnVerticalFirst.performClick();
        assertNotNull(server.requests().toString(), waitFor(() -> page.isFinishing() ? page : null));
        JsonObject transfer = server.pixTransfers().get(0);
        assertEquals("WEEKLY", transfer.get("repeatCycle").getAsString());
        assertEquals("END_BY_TIMES", transfer.get("repeatEndType").getAsString());
        assertEquals("4", transfer.get("repeatEndByTimes").getAsString());
    }

    /** The day's cell in the calendar of the dialog, whose pages are months from the first one's month on. */
    private static View dayCell(Dialog dialog, Calendar first, Calendar day) throws InterruptedException {
        ViewPager2 pager = dialog.findViewById(com.didi.payment.wallet_ui.R.id.monthViewPager);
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
    public void customDaysNeedTwoPicksAndEndOnTheLastOne() throws Exception {
        server.offerPixRepeat();
        PixTransferMainActivity page = openByRoute("1050");
        assertNotNull(repeatOffered(page));
        page.findViewById(R.id.iv_repeat_switch).performClick();
        page.findViewById(R.id.fl_repeat_frequency).performClick();
        Dialog frequency = ShadowDialog.getLatestDialog();
        frequency.findViewById(R.id.tv_customized).performClick();
        WalletDrawerContent content = find(frequency.getWindow().getDecorView(), WalletDrawerContent.class);
        assertFalse(content.mTvBtnVerticalFirst.isEnabled());

        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_YEAR, 1);
        Calendar early = (Calendar) first.clone();
        early.add(Calendar.DAY_OF_YEAR, 1);
        Calendar late = (Calendar) first.clone();
        late.add(Calendar.DAY_OF_YEAR, 8);
        dayCell(frequency, first, early).performClick();
        assertFalse(content.mTvBtnVerticalFirst.isEnabled());
        dayCell(frequency, first, late).performClick();
        assertEquals("2 days picked", ((TextView) frequency.findViewById(R.id.tv_selected_desc)).getText().toString());
        assertTrue(content.mTvBtnVerticalFirst.isEnabled());
        content.mTvBtnVerticalFirst.performClick();

        TextView last = page.findViewById(R.id.tv_last);
        assertNotNull(server.requests().toString(), waitFor(() -> last.getText().length() > 0 ? last : null));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(late.getTime()), last.getText().toString());
        assertEquals("Custom days", ((TextView) page.findViewById(R.id.tv_frequency)).getText().toString());
        assertEquals("2 transfers", ((TextView) page.findViewById(R.id.tv_end)).getText().toString());

        // Custom days have no end to pick: the frequency drawer opens again with the days drawn as picked.
        page.findViewById(R.id.fl_repeat_end).performClick();
        Dialog again = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != frequency && latest.findViewById(com.didi.payment.wallet_ui.R.id.monthViewPager) != null ? latest : null;
        });
        assertNotNull(again);
        assertNotNull(dayCell(again, first, late).getBackground());
        Calendar other = (Calendar) first.clone();
        other.add(Calendar.DAY_OF_YEAR, 3);
        assertNull(dayCell(again, first, other).getBackground());

        page.findViewById(R.id.wlb_pix_confirm).performClick();
        drawer().mTvBtnVerticalFirst.performClick();
        assertNotNull(server.requests().toString(), waitFor(() -> page.isFinishing() ? page : null));
        assertEquals("CUSTOM", server.pixTransfers().get(0).get("repeatCycle").getAsString());
    }
}
