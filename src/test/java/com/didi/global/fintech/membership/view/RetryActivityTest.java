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

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.membership.Membership;
import com.didi.global.fintech.membership.R;
import com.didi.global.fintech.membership.state.MembershipState;
import com.didi.global.fintech.stubserver.MembershipServer;
import com.didi.payment.base.utils.WalletCommonParamsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A held membership login opens the retry page with the server's texts; its retry logs in again. */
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
    public void aHeldLoginOpensThePageAndItsRetryLogsInAgain() throws Exception {
        String token = WalletCommonParamsUtil.getToken(app);
        server.holdMember(token, "Your account is on hold", "Later", "Try again");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        Membership.INSTANCE.login(host, success -> {
            results.add(success);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 250 && shadowOf(host).peekNextStartedActivityForResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        // The page answers through the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        RetryActivity activity = Robolectric.buildActivity(RetryActivity.class, started).setup().get();
        assertEquals("Your account is on hold", ((TextView) activity.findViewById(R.id.retry_introduction)).getText().toString());
        View retry = activity.findViewById(R.id.retry_button_right);
        assertEquals(View.VISIBLE, retry.getVisibility());

        server.addMember(token);
        retry.performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(true), results);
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
