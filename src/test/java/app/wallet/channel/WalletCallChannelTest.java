package app.wallet.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The wallet's method channel that the registry's registrar sets up on the main engine: the Dart
 * wallet's router call opens its route, its sign-in call opens the app's start from the page on top;
 * its version call answers the app's version name; a method the wallet has no handler for is not
 * implemented.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCallChannelTest {

    @Test
    public void theWalletsRouterCallOpensTheRouteAndUnknownCallsAreNotImplemented() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), WalletCallChannel.NAME);
        List<Object> replies = new ArrayList<>();

        dart.invokeMethod("router", Map.of("routerUrl", "GuaranaOneTravel://one/pix_quota_limits_setting"), reply(replies));
        dart.invokeMethod("share", null, reply(replies));

        assertEquals("com.didi.payment.wallet.global.wallet.view.activity.WalletChangeLimitResultActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList(null, "notImplemented"), replies);
    }

    @Test
    public void theWalletsSignInCallOpensTheAppsStartFromThePageOnTop() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new MethodChannel(engine.getDartExecutor().dartSide(), WalletCallChannel.NAME)
                .invokeMethod("login", null, reply(new ArrayList<>()));

        assertEquals("com.didichuxing.driver.sdk.LauncherActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWalletsVersionCallAnswersTheAppsVersionName() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.2.40";
        FlutterEngine engine = new FlutterEngine(app);
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        List<Object> replies = new ArrayList<>();

        new MethodChannel(engine.getDartExecutor().dartSide(), WalletCallChannel.NAME)
                .invokeMethod("appVersion", null, reply(replies));

        assertEquals(Arrays.asList("7.2.40"), replies);
    }

    private static MethodChannel.Result reply(List<Object> replies) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                replies.add(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
    }
}
