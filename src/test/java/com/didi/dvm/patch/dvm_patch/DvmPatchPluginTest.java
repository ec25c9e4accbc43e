package com.didi.dvm.patch.dvm_patch;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The patch plugin on two engines: a patch file's error count reported by one engine's Dart side
 * reaches the other's, and shows in the patch info either asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DvmPatchPluginTest {

    private static MethodChannel.Result collect(List<Object> answers) {
        return new MethodChannel.Result() {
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
    }

    @Test
    public void errorCountOfOneEngineReachesTheOther() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DVM.init(new DVMConfig(app, "app-key"));
        MethodChannel first = new MethodChannel(engineWithPlugin(app).getDartExecutor().dartSide(), "com.didi.dvm.patch.dvm_patch");
        MethodChannel second = new MethodChannel(engineWithPlugin(app).getDartExecutor().dartSide(), "com.didi.dvm.patch.dvm_patch");
        List<Object> told = new ArrayList<>();
        second.setMethodCallHandler((call, result) -> told.add(call.arguments));
        List<Object> answers = new ArrayList<>();
        second.invokeMethod("getPatchesInfo", null, collect(answers));

        Map<String, Object> report = new HashMap<>();
        report.put("file", "patch/home.dill");
        report.put("errorCount", 2);
        first.invokeMethod("updateControlFile", report, collect(answers));
        first.invokeMethod("getPatchesInfo", null, collect(answers));

        assertEquals(1, told.size());
        assertEquals(report, told.get(0));
        JSONObject info = new JSONObject((String) answers.get(2));
        assertEquals("app-key", info.getString("appKey"));
        assertEquals(2, info.getJSONObject("errorCounts").getInt("patch/home.dill"));
    }

    private static FlutterEngine engineWithPlugin(Application app) {
        FlutterEngine engine = new FlutterEngine(app);
        engine.getPlugins().add(new DvmPatchPlugin());
        return engine;
    }
}
