package com.didi.payment.base.exts;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.didi.payment.wallet_ui.UiUtils;
import com.didi.payment.wallet_ui.WalletUIManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The manifest's wallet provider hands the application to the wallet and the UI kit at start. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationContextProviderTest {

    @Test
    public void startHandsTheApplicationToTheWalletAndTracksTheTopActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates no manifest provider by itself: create it as the manifest declares it.
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        assertSame(app, ApplicationContextProvider.Companion.getContext());
        assertSame(app, WalletUIManager.getContext());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), UiUtils.getTopActivity());
        second.pause().stop().destroy();
        first.resume();
        assertSame(first.get(), UiUtils.getTopActivity());
        first.pause().stop().destroy();
        // Activities that earlier tests left open may still be tracked: only this one must be gone.
        assertNotSame(first.get(), UiUtils.getTopActivity());
    }
}
