package com.didi.payment.pix.medout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.commonview.ReasonInputView;
import com.didi.payment.commonsdk.documentupload.DocumentListView;
import com.didi.payment.commonsdk.documentupload.File;
import com.didi.payment.pix.R;
import com.didi.payment.pix.net.PixNetModel;
import com.didi.payment.pix.net.response.PixOrderCreateResp;
import com.didi.payment.pix.repeat.RepeatInfoParam;
import com.didi.payment.stubserver.WalletServer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The PIX transfer report route (MED out), against the wallet server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class PixMedOutReportRouteTest {

    private WalletServer server;
    private Application app;
    private ActivityController<?> host;
    private ActivityController<PixMedOutReportActivity> page;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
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

    /** A tap after the click guard's interval. */
    private static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    @Test
    public void aTransferIsReportedWithItsReasonOnceTheTextIsLongEnoughAndTheBoxTicked() throws Exception {
        AtomicReference<String> id = new AtomicReference<>();
        new PixNetModel(app).createTransferOrder(1, 1, "", "{\"amount\":5000,\"toKey\":\"ana@example.com\"}",
                null, 1, null, new RepeatInfoParam(), new RpcCallbacks.ResponseCallback<PixOrderCreateResp>() {
                    @Override
                    public void onSuccess(PixOrderCreateResp resp) {
                        id.set(resp.data.orderId);
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
        assertNotNull(waitFor(id::get));
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.getRouter("wallet://one/ddw_pix_med_out_report").putExtra("orderId", id.get())
                .putExtra("reason", "FRAUD").start((FragmentActivity) host.get());
        Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PixMedOutReportActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(PixMedOutReportActivity.class, intent).setup();
        PixMedOutReportActivity activity = page.get();
        TextView title = activity.findViewById(R.id.tv_out_mode_title);
        assertNotNull(waitFor(() -> title.getText().length() > 0 ? title : null));
        assertEquals("R$ 50,00 to ana@example.com", ((TextView) activity.findViewById(R.id.tv_out_mode_sub_title)).getText().toString());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.layout_tips_container)).getChildCount());
        DocumentListView documents = (DocumentListView) ((ViewGroup) activity.findViewById(R.id.info_report_container)).getChildAt(0);

        // A picked file within the size limit is uploaded, and its key goes with the report.
        documents.getCallback().onFile("aGVsbG8=", "jpg", 1, 0, null, 0);
        // Its key comes in the upload's answer: wait until the page has the answer, not only the server the file.
        assertNotNull(waitFor(() -> activity.vm.getFilesLiveData().getValue()));

        // The button waits for a long enough text and the ticked box.
        ReasonInputView input = activity.findViewById(R.id.input_reason);
        android.view.View submit = activity.findViewById(R.id.btn_submit);
        input.mEditText.setText("Too short");
        tap(activity.findViewById(R.id.iv_checkbox));
        assertFalse(submit.isEnabled());
        input.mEditText.setText("The payee never sent the goods");
        assertTrue(submit.isEnabled());
        tap(activity.findViewById(R.id.iv_checkbox));
        assertFalse(submit.isEnabled());
        tap(activity.findViewById(R.id.iv_checkbox));
        assertTrue(submit.isEnabled());
        // A file that fails the check keeps the button off until it is deleted.
        documents.getCallback().onFile(null, "jpg", 0, 0, null, 1);
        assertFalse(submit.isEnabled());
        documents.getCallback().onDelete(new File("1", null, 2), 0, 1);
        assertTrue(submit.isEnabled());

        submit.performClick();
        assertNotNull(waitFor(() -> activity.isFinishing() ? activity : null));
        JsonObject report = server.pixTransfers().get(0).getAsJsonObject("medOutReport");
        assertEquals("FRAUD", report.get("reason").getAsString());
        assertEquals("The payee never sent the goods", report.get("inputStr").getAsString());
        assertEquals("[\"doc-1\"]", report.get("fileList").toString());
    }
}
