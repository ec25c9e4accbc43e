package app.soltevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The font plugin on a new engine (the generated registrant attaches it): Dart asks for the fonts the app can hand it and gets the bytes of
 * each one found (the copies under src/main/assets/fonts); other methods are not implemented.
 */
@RunWith(RobolectricTestRunner.class)
public class FontManagerPluginTest {

    @Test
    public void dartGetsTheNativeFontsAndNothingElse() throws IOException {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "flutter_font_manager");
        List<Object> answers = new ArrayList<>();

        dart.invokeMethod("getSupportFontFromNative", null, collect(answers));
        dart.invokeMethod("getFonts", null, collect(answers));

        Map<String, String> files = new TreeMap<>();
        files.put("regular", "DiDiSans-Pro-Regular.ttf");
        files.put("medium", "DiDiSans-Pro-Medium.ttf");
        files.put("bold", "DiDiSans-Pro-Bold.ttf");
        files.put("regular_italic", "DiDiSans-Pro-RegularItalic.ttf");
        files.put("bold_italic", "DiDiSans-Pro-BoldItalic.ttf");
        assertEquals(2, answers.size());
        Map<?, ?> fonts = (Map<?, ?>) answers.get(0);
        assertEquals(files.keySet(), fonts.keySet());
        for (Map.Entry<String, String> file : files.entrySet()) {
            assertArrayEquals(file.getValue(), Files.readAllBytes(Paths.get("src/main/assets/fonts", file.getValue())),
                    (byte[]) fonts.get(file.getKey()));
        }
        assertEquals("notImplemented", answers.get(1));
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
