package com.didi.payment.wallet.global.wallet.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.documentupload.DocumentListView;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterFacade;

/**
 * The penalty route asks the wallet server (its replacement here) for the case and opens its
 * pages: the income choices, and the documents, whose picked files are uploaded and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PenaltyHandlerTest {

    private WalletServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
        server.openPenaltyCase("g1", "e1", "Your income",
                new String[][]{{"income", "globalonetravel://one/penalty_income"}},
                new String[][]{{"1", "Up to 1,000"}, {"2", "Over 1,000"}});
    }

    @After
    public void stop() {
        server.stop();
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private final List<ActivityController<?>> pages = new ArrayList<>();

    private <A extends android.app.Activity> A open(ActivityController<A> page) {
        pages.add(0, page);
        return page.setup().get();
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

    private void route(FragmentActivity host, String governanceId) {
        RouterFacade.getRouter("globalonetravel://one/penalty_index")
                .putExtra("governanceId", governanceId)
                .putExtra("externalId", "e1")
                .start(host);
    }

    @Test
    public void routeOpensTheCasesIncomePageWithTheServersChoices() throws Exception {
        FragmentActivity host = open(Robolectric.buildActivity(FragmentActivity.class));
        route(host, "g1");

        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PenaltyIncomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("governanceId"));
        assertTrue(server.requests().get(0).startsWith("/api/v0/verification/getGovernanceInfo?"));
        assertTrue(server.requests().get(0).contains("governanceId=g1"));

        PenaltyIncomeActivity page = open(Robolectric.buildActivity(PenaltyIncomeActivity.class, next));
        RadioGroup choices = page.findViewById(R.id.ll_content);
        // Each choice is followed by a divider.
        assertEquals("Over 1,000", waitFor(() -> choices.getChildCount() == 4 ? ((RadioButton) choices.getChildAt(2)).getText().toString() : null));
        assertTrue(server.requests().get(1).startsWith("/api/v0/verification/getPenaltyInfo"));
    }

    @Test
    public void anUnknownCaseShowsTheServersMessageAndOpensNothing() throws Exception {
        FragmentActivity host = open(Robolectric.buildActivity(FragmentActivity.class));
        route(host, "unknown");

        assertEquals("No penalty case found", waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDocumentPickedIsUploadedAndSentWithTheCasesDocuments() throws Exception {
        server.openPenaltyCase("g2", "e2", "Your documents",
                new String[][]{{"documents", "globalonetravel://one/penalty_documents"}}, new String[0][]);
        server.addPenaltyDocuments("g2", "Send your documents", new String[][]{{"Bank statement", "2"}});
        FragmentActivity host = open(Robolectric.buildActivity(FragmentActivity.class));
        route(host, "g2");
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PenaltyDocumentActivity.class.getName(), next.getComponent().getClassName());

        PenaltyDocumentActivity page = open(Robolectric.buildActivity(PenaltyDocumentActivity.class, next));
        ViewGroup documents = page.findViewById(R.id.ll_content);
        DocumentListView document = waitFor(() -> documents.getChildCount() == 1 ? (DocumentListView) documents.getChildAt(0) : null);
        RecyclerView files = document.findViewById(R.id.doc_recycler_view);
        waitFor(() -> files.getChildCount() == 1 ? files : null).getChildAt(0).findViewById(R.id.flDoc).performClick();

        // The driver picks a picture in the system's picker.
        Uri picked = Uri.parse("content://com.didiglobal.driver.test/picked/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(page.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> page.findViewById(R.id.btn_confirm).isEnabled() ? true : null);
        assertTrue(server.penaltyFiles().get(0).startsWith("data:image/jpeg;base64,"));
        page.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WalletDrawerContent comment = (WalletDrawerContent) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) comment.mRvContent.getChildAt(0)).setText("Paid late once");
        comment.mTvBtnVerticalFirst.performClick();
        page.findViewById(R.id.btn_confirm).performClick();

        // The last page sent, the case's flow ends.
        assertTrue(waitFor(() -> page.isFinishing() ? true : null));
        String sent = server.requests().stream().filter(r -> r.startsWith("/api/v0/verification/uploadPenaltyInfos")).findFirst().get();
        assertTrue(sent, sent.contains("doc-1") && sent.contains("Paid late once") && sent.contains("\"isSubmit\":true"));
    }
}
