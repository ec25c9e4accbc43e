package app.flutter.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter-to-DVM bridge plugin: once attached to an engine, Dart's calls on
 * "driver_dvm_bridge_api" are answered by the api that the installed factory builds; methods the
 * plugin doesn't know go to the api, and without a factory every call is not implemented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalraTroPluginTest {

    // The application's start installs the DVM bridge's factory in an earlier test's process.
    @Before
    @After
    public void clearFactory() {
        CalraTroPlugin.setFactory(null);
    }

    @Test
    public void dartCallsReachTheFactoryApi() {
        CalraTroPlugin.setFactory(new CalraTroFactory() {
            @Override
            public CalraTroApi onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
                return new DefaultCalraTroApi() {
                    @Override
                    public Map getUserInfo() {
                        return Collections.singletonMap("uid", 7L);
                    }

                    @Override
                    public Map<String, String> getLocalizedStrings(List<String> keys) {
                        Map<String, String> strings = new HashMap<>();
                        for (String key : keys) {
                            strings.put(key, key.toUpperCase());
                        }
                        return strings;
                    }

                    @Override
                    public void signOutAndPopToHome() {
                    }

                    @Override
                    public Map<String, Object> getRequestInfo(List<String> keys) {
                        return null;
                    }

                    @Override
                    public void sendAction(String name, Map arguments, MethodChannel.Result result) {
                        result.success(name + ":" + arguments.get("id"));
                    }
                };
            }

            @Override
            public void detachPlugin(FlutterPlugin plugin) {
            }
        });
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new CalraTroPlugin());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "driver_dvm_bridge_api");
        List<Object> answers = new ArrayList<>();

        dart.invokeMethod("getUserInfo", null, collect(answers));
        dart.invokeMethod("localizedStringsFor", Arrays.asList("ok"), collect(answers));
        Map<String, Object> action = new HashMap<>();
        action.put("name", "open");
        action.put("arguments", Collections.singletonMap("id", 3));
        dart.invokeMethod("sendAction", action, collect(answers));
        dart.invokeMethod("unknownMethod", null, collect(answers));

        assertEquals(Arrays.asList(Collections.singletonMap("uid", 7L), Collections.singletonMap("ok", "OK"),
                "open:3", "notImplemented"), answers);
    }

    @Test
    public void withoutFactoryNothingIsImplemented() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new CalraTroPlugin());
        List<Object> answers = new ArrayList<>();

        new MethodChannel(engine.getDartExecutor().dartSide(), "driver_dvm_bridge_api")
                .invokeMethod("getUserInfo", null, collect(answers));

        assertEquals(Collections.singletonList("notImplemented"), answers);
    }

    private static MethodChannel.Result collect(List<Object> answers) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        };
    }
}
