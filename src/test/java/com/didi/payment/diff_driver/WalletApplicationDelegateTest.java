package com.didi.payment.diff_driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.ApplicationLifecycleListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.services.ServiceRegistry;

/**
 * The wallet's application listener, registered for the application's start, hands the
 * application to the wallet and leaves the clearing of the wallet's web cookies to the main thread,
 * after the start's work.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletApplicationDelegateTest {

    @Test
    public void theStartHandsTheApplicationToTheWalletAndPostsTheCookieClearing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ServiceRegistry.getImplementations(ApplicationLifecycleListener.class)
                .contains(WalletApplicationDelegate.class));
        shadowOf(Looper.getMainLooper()).idle();

        new WalletApplicationDelegate().onCreate(new ApplicationHost() {
            @Override public boolean isMainProcess() { return true; }
            @Override public boolean isDebuggable() { return true; }
            @Override public Application getApplication() { return app; }
        });

        assertTrue(ApplicationContextProvider.Companion.getContext() != null);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
