package com.didi.flutter.nacho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.ut.PageNameMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.wallet.channel.WalletCallChannel;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodChannel;

/**
 * The wallet's Flutter page takes the page name that the Dart side last reported as its tracking
 * name when it resumes, and a name it reports on the wallet's channel replaces it; it keeps itself out of the
 * automatic page tracking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletFlutterActivityTest {

    @Test
    public void tracksThePageNameTheDartSideReports() {
        Application app = RuntimeEnvironment.getApplication();
        Nacho.builder(app).addEngine(new StringListBuilder("_NACHO_ENGINE")).start();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        WalletFlutterActivity.Companion.setPendingPageName("wallet_home");

        ActivityController<WalletFlutterActivity> controller = Robolectric.buildActivity(WalletFlutterActivity.class,
                NachoFlutterActivity.intentBuilder(WalletFlutterActivity.class).initialRoute("/wallet_home_page").build(app));
        WalletFlutterActivity activity = controller.setup().get();

        assertEquals("wallet_home", activity.getPageName());
        assertEquals("wallet_home", PageNameMgr.getPubPage());
        assertTrue(activity.ignorePageUt());
        // The Dart side reports its next page on the wallet's channel, on the container's engine.
        FlutterPluginRegistry.INSTANCE.registerChannels(Nacho.getInstance().getMainEngine().getDartExecutor());
        new MethodChannel(Nacho.getInstance().getMainEngine().getDartExecutor().dartSide(), WalletCallChannel.NAME)
                .invokeMethod("pageName", Collections.singletonMap("pub_page", "wallet_history"));
        assertEquals("wallet_history", activity.getPageName());
        assertEquals("wallet_history", PageNameMgr.getPubPage());
        activity.onUrlResult(null);
        assertEquals("wallet_history", activity.getPageName());
    }
}
