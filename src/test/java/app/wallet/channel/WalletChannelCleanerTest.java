package app.wallet.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The wallet page channels that the registry's registrar sets up on the main engine: the Dart
 * wallet's request for the storage settings opens this app's details page.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletChannelCleanerTest {

    @Test
    public void theWalletOpensTheAppsStorageSettings() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());

        new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.PageUniNative.openStorageSettingPage", StandardMessageCodec.INSTANCE)
                .send(new HashMap<>(), reply -> { });

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), started.getData());
    }
}
