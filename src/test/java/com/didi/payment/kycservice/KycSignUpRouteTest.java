package com.didi.payment.kycservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.service.IKycService;
import com.didi.payment.kycservice.kyc.SignUpActivity;
import com.didi.payment.kycservice.kyc.SignUpHandler;
import com.didi.payment.stubserver.WalletServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import app.router.RouterFacade;

/** The sign-up entry (the KYC service through /kyc_common) asks the wallet server where it leads. */
@RunWith(RobolectricTestRunner.class)
public class KycSignUpRouteTest {

    private WalletServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(com.didi.payment.wallet.R.string.wallet_server_url)).start();
        // The handler drops a sign-up within two seconds of the last one, by the clock that each test starts again.
        Field last = SignUpHandler.class.getDeclaredField("lastExecTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        // The next test's clock starts again too: no sign-up time of this one is left behind.
        Field last = SignUpHandler.class.getDeclaredField("lastExecTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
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

    private String request(String path) {
        return server.requests().stream().filter(r -> r.startsWith(path)).findFirst().orElse(null);
    }

    @Test
    public void anUnverifiedDriverIsSentToTheKycCenterAndAVerifiedOneToTheSignUpPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IKycService service = RouterFacade.getService(IKycService.class).get();

        // Not verified: a task is made and run in the KYC center, whose check (not passed) is asked for.
        service.go2SignUpActivity(activity, "3", true);
        String check = waitFor(() -> request("/api/v0/kyc/task/check"));
        assertNotNull(check);
        assertTrue(check, check.contains("\"task_id\":\"kyc-task-1\""));

        // Verified: the sign-up goes on in the sign-up page, with the entry's scene and source.
        server.passKycTasks();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        service.go2SignUpActivity(activity, "4", true);
        Intent page = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(SignUpActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("signUp99Pay", page.getStringExtra("scene"));
        assertEquals("4", page.getStringExtra("source"));
    }
}
