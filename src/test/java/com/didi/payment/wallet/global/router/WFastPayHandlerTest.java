package com.didi.payment.wallet.global.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.fastpay.FastPaySettingActivity;
import com.didi.global.fintech.cashier.ui.R;
import com.didi.global.fintech.stubserver.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.router.RouterFacade;

/**
 * The fast pay setting route opens fast pay's setting page (the registry's fast pay processor),
 * which shows the cashier server's setting and changes it there.
 */
@RunWith(RobolectricTestRunner.class)
public class WFastPayHandlerTest {

    private CashierServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new CashierServer(app.getString(R.string.cashier_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Opens the route from a page and starts the page that it asks for. */
    private static ActivityController<FastPaySettingActivity> openSetting() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.getRouter("globalonetravel://one/fastpay_setting").start(host);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Intent next = started.intent;
        assertEquals(FastPaySettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WFastPayHandler.REQ_CODE_FAST_PAY_SETTING, started.requestCode);
        ActivityController<FastPaySettingActivity> page = Robolectric.buildActivity(FastPaySettingActivity.class, next).setup();
        FastPaySettingActivity activity = page.get();
        idleUntil(() -> !text(activity, R.id.tv_fastpay_status).isEmpty());
        return page;
    }

    @Test
    public void theRouteOpensTheSettingPageWhoseButtonTurnsFastPayOn() throws Exception {
        FastPaySettingActivity page = openSetting().get();
        assertEquals("Fast pay is off", text(page, R.id.tv_fastpay_status));
        assertEquals("R$ 100,00", text(page, R.id.tv_fastpay_limit));
        assertEquals("Turn on", text(page, R.id.btn_fastpay_main));

        page.findViewById(R.id.btn_fastpay_main).performClick();
        idleUntil(() -> text(page, R.id.btn_fastpay_main).equals("Turn off"));

        assertTrue(server.fastPayOn);
        assertEquals("Fast pay is on", text(page, R.id.tv_fastpay_status));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void turningOffSendsTheQuestionnaireFirstAndAPickedLimitIsKept() throws Exception {
        server.fastPayOn = true;
        FastPaySettingActivity page = openSetting().get();

        page.findViewById(R.id.ll_fastpay_limit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment limits = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fastpay_limit");
        ViewGroup options = limits.requireView().findViewById(com.didi.global.fintech.cashier.fastpay.dialog.R.id.limit_container);
        options.getChildAt(2).performClick();
        limits.requireView().findViewById(com.didi.global.fintech.cashier.fastpay.dialog.R.id.confirm).performClick();
        idleUntil(() -> text(page, R.id.tv_fastpay_limit).equals("R$ 200,00"));
        assertEquals("200", server.fastPayLimit);
        assertTrue(server.fastPayOn);

        page.findViewById(R.id.btn_fastpay_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("turning off waits for the questionnaire", server.fastPayOn);
        DialogFragment quiz = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fastpay_questionnaire");
        ViewGroup answers = quiz.requireView().findViewById(com.didi.global.fintech.cashier.fastpay.dialog.R.id.feedback_items_content);
        answers.getChildAt(1).performClick();
        quiz.requireView().findViewById(com.didi.global.fintech.cashier.fastpay.dialog.R.id.confirm).performClick();
        idleUntil(() -> text(page, R.id.btn_fastpay_main).equals("Turn on"));

        assertEquals(Arrays.asList("off_other"), server.fastPayAnswers);
        assertFalse(server.fastPayOn);
    }

    @Test
    public void aRefusedChangeShowsTheServersMessage() throws Exception {
        // A limit that the server no longer offers: turning on with it is refused.
        server.fastPayLimit = "999";
        FastPaySettingActivity page = openSetting().get();
        page.findViewById(R.id.btn_fastpay_main).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("This limit is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(server.fastPayOn);
    }
}
