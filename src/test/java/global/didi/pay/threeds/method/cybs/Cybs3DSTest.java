package global.didi.pay.threeds.method.cybs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import global.didi.pay.threeds.R;
import global.didi.pay.threeds.ThreeDSFactory;
import global.didi.pay.threeds.config.Cybs3DSConfig;
import global.didi.pay.threeds.config.ThreeDSScene;
import global.didi.pay.threeds.contract.ICybs3DS;
import global.didi.pay.threeds.model.Cybs3DSModel;
import global.didi.pay.threeds.network.model.ThreedsCybsDataResponse;
import global.didi.pay.threeds.network.model.ThreedsError;
import global.didi.pay.threeds.stubserver.ThreeDSServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The cashier's Cybs 3DS verification, made by ThreeDSFactory, against the 3DS server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Cybs3DSTest {

    private static final class Outcome implements ICybs3DSListener {
        ThreedsCybsDataResponse data;
        ThreedsError error;
        ThreeDSFactory.ThreeDSModel model;
        boolean cancelled;

        @Override
        public void onSuccess(ThreedsCybsDataResponse data) {
            this.data = data;
        }

        @Override
        public void onFailure(ThreedsError threeError, ThreeDSFactory.ThreeDSModel model) {
            error = threeError;
            this.model = model;
        }

        @Override
        public void onCancel(ThreedsError threeError, ThreeDSFactory.ThreeDSModel model) {
            cancelled = true;
            onFailure(threeError, model);
        }
    }

    private ThreeDSServer server;
    private FragmentActivity host;
    private final Outcome outcome = new Outcome();

    @Before
    public void start() throws Exception {
        server = new ThreeDSServer(RuntimeEnvironment.getApplication().getString(R.string.threeds_server_url)).start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a payment's verification until the issuer's challenge shows. */
    private CybsChallengeDialog challenge(String sessionId, String code) throws InterruptedException {
        server.addSession(sessionId, code);
        Cybs3DSConfig config = new Cybs3DSConfig();
        config.setScene(ThreeDSScene.Trade);
        ICybs3DS cybs = ThreeDSFactory.getCybs3DS(config, host);
        cybs.registerListener(outcome);
        Cybs3DSModel model = new Cybs3DSModel();
        model.setSessionId(sessionId);
        model.setChannelNameOf3ds("cybersource");
        cybs.handleModel(model);
        await(() -> ShadowDialog.getLatestDialog() instanceof CybsChallengeDialog || outcome.model != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CybsChallengeDialog);
        assertTrue(dialog.isShowing());
        return (CybsChallengeDialog) dialog;
    }

    /** The cardholder types the code into the challenge page; the page then goes where the issuer sends it. */
    private boolean enterCode(CybsChallengeDialog challenge, String code) throws Exception {
        WebView page = (WebView) ((ViewGroup) challenge.findViewById(android.R.id.content)).getChildAt(0);
        HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("code=" + code).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        String next = post.getHeaderField("Location");
        return shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, next);
    }

    @Test
    public void passedChallengeHandsOnTheIssuersResult() throws Exception {
        CybsChallengeDialog challenge = challenge("s-pass", "4321");

        assertTrue(enterCode(challenge, "4321"));
        await(() -> outcome.data != null || outcome.model != null);

        assertFalse(challenge.isShowing());
        assertNull(outcome.error);
        assertNotNull(outcome.data);
        assertEquals("05", outcome.data.getResultOf3ds().getEci());
        assertNotNull(outcome.data.getResultOf3ds().getCavv());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("3ds_loading"));
    }

    @Test
    public void wrongCodeFailsWithTheServersError() throws Exception {
        assertTrue(enterCode(challenge("s-wrong", "4321"), "1111"));
        await(() -> outcome.data != null || outcome.model != null);

        assertNull(outcome.data);
        assertEquals(ThreeDSServer.ERR_NOT_AUTHENTICATED, outcome.error.getErrCode());
        assertSame(ThreeDSFactory.ThreeDSModel.Cybs, outcome.model);
    }

    @Test
    public void backingOutCancelsWithThePaymentsText() throws Exception {
        challenge("s-cancel", "4321").cancel();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(outcome.cancelled);
        assertSame(ThreedsError.getTHREE_DS_USER_CANCEL(), outcome.error);
        assertEquals(host.getString(R.string.GRGS_3DS_225), outcome.error.getErrDetail());
        assertEquals(ThreedsError.ThreedsErrorBtn.TYPE_OK, outcome.error.getErrBtn().getType());
    }

    @Test
    public void challengeForAClosingPageEndsAsACancel() throws Exception {
        server.addSession("s-closing", "4321");
        Cybs3DSConfig config = new Cybs3DSConfig();
        config.setScene(ThreeDSScene.Trade);
        ICybs3DS cybs = ThreeDSFactory.getCybs3DS(config, host);
        cybs.registerListener(outcome);
        Cybs3DSModel model = new Cybs3DSModel();
        model.setSessionId("s-closing");
        model.setChannelNameOf3ds("cybersource");
        cybs.handleModel(model);
        host.finish();
        await(() -> ShadowDialog.getLatestDialog() instanceof CybsChallengeDialog || outcome.model != null);

        assertFalse(ShadowDialog.getLatestDialog() instanceof CybsChallengeDialog);
        assertTrue(outcome.cancelled);
        assertSame(ThreedsError.getTHREE_DS_USER_CANCEL(), outcome.error);
    }

    @Test
    public void unreachableServerFailsAsUnknownError() throws Exception {
        server.stop();
        server = null;
        ICybs3DS cybs = ThreeDSFactory.getCybs3DS(new Cybs3DSConfig(), host);
        cybs.registerListener(outcome);
        Cybs3DSModel model = new Cybs3DSModel();
        model.setSessionId("s-down");
        cybs.handleModel(model);
        await(() -> outcome.model != null);

        assertSame(ThreedsError.getUNKNOWN_ERROR(), outcome.error);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("3ds_loading"));
    }
}
