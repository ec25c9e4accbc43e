package com.didi.global.fintech.membership.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didi.global.fintech.membership.R;
import com.didi.global.fintech.membership.state.MembershipState;
import com.didi.global.fintech.stubserver.MembershipServer;
import com.didi.payment.base.utils.WalletCommonParamsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The membership retry page shows the server's hold texts and retries the login from them. */
@RunWith(RobolectricTestRunner.class)
public class RetryActivityTest {

    private MembershipServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MembershipServer(app.getString(R.string.membership_server_url)).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ActivityController<RetryActivity> page(MembershipState state, String right) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetryActivity.class)
                .putExtra("MembershipState", state.getValue())
                .putExtra("FromMembershipState", MembershipState.LOGIN.getValue())
                .putExtra("retryIntro", "Your account is on hold")
                .putExtra("leftButtonText", "Later")
                .putExtra("rightButtonText", right);
        return Robolectric.buildActivity(RetryActivity.class, intent).setup();
    }

    @Test
    public void retryLogsInAgainAndReturnsTheResult() throws Exception {
        server.addMember(WalletCommonParamsUtil.getToken(app));
        RetryActivity activity = page(MembershipState.LOGIN, "Try again").get();
        assertEquals("Your account is on hold", ((TextView) activity.findViewById(R.id.retry_introduction)).getText().toString());
        View retry = activity.findViewById(R.id.retry_button_right);
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        assertTrue(result.getBooleanExtra("RetryActivityResult", false));
    }

    @Test
    public void errorPageShowsItsOwnTextsAndNoRetry() {
        RetryActivity activity = page(MembershipState.ERROR, "Try again").get();

        assertEquals(app.getString(R.string.membership_network_error),
                ((TextView) activity.findViewById(R.id.retry_introduction)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.retry_button_right).getVisibility());
        activity.findViewById(R.id.retry_button_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
