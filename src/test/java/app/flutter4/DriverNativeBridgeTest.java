package app.flutter4;

import static org.junit.Assert.assertEquals;

import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.DomainUrlProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.flutter6.CalraTroPlugin;
import app.flutter6.HandlerHolder;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The session bridge that the Flutter start installs: the Dart side's bridge channel gets the API
 * host and the app's language from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverNativeBridgeTest {

    @After
    public void clearBridge() {
        HandlerHolder.sessionHandler = null;
    }

    @Test
    public void dartSideGetsTheHostAndTheLanguage() {
        HandlerHolder.sessionHandler = new DriverNativeBridge();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new CalraTroPlugin());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "com.didi.driver.bridge");
        List<Object> answers = new ArrayList<>();
        MethodChannel.Result collect = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add(code);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        };

        dart.invokeMethod("method_get_host", null, collect);
        dart.invokeMethod("get_iOS_local_lange", null, collect);

        assertEquals(Arrays.asList(DomainUrlProvider.getApiBaseUrl(), LanguageManager.getInstance().getLanguageOrDefault()),
                answers);
    }

    @Test
    public void pageCallsBeforeABridgeIsInstalledAreAnsweredWithNull() {
        HandlerHolder.sessionHandler = null;
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new CalraTroPlugin());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "com.didi.driver.bridge");
        List<Object> answers = new ArrayList<>();
        MethodChannel.Result collect = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add(code);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        };

        dart.invokeMethod("show_wallet_popupwindow", new HashMap<String, Object>(), collect);
        dart.invokeMethod("open_payment_page", new HashMap<String, Object>(), collect);
        dart.invokeMethod("method_open_common_page", new HashMap<String, Object>(), collect);

        assertEquals(Arrays.asList(null, null, null), answers);
    }
}
