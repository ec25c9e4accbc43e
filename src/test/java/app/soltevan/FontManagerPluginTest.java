package app.soltevan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The font plugin on a new engine (the generated registrant attaches it): Dart asks for the fonts the app can hand it and gets the bytes of
 * each one found (none are shipped here, so an empty map); other methods are not implemented.
 */
@RunWith(RobolectricTestRunner.class)
public class FontManagerPluginTest {

    @Test
    public void dartGetsTheNativeFontsAndNothingElse() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "flutter_font_manager");
        List<Object> answers = new ArrayList<>();

        dart.invokeMethod("getSupportFontFromNative", null, collect(answers));
        dart.invokeMethod("getFonts", null, collect(answers));

        assertEquals(Arrays.asList(Collections.emptyMap(), "notImplemented"), answers);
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
