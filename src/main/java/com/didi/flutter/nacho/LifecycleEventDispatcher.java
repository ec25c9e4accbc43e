package com.didi.flutter.nacho;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * Tells the Dart side of an engine what happens to the pages it shows ("nacho_lifecycle"): the
 * method is the event ("onCreate", "onResume"...), the arguments name the page and carry its
 * extras and params.
 */
public class LifecycleEventDispatcher implements FlutterPlugin {

    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "nacho_lifecycle");
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel = null;
    }

    /**
     * Tells the Dart side that the app's environment (its language and dynamic strings) changed,
     * so that it reads it again.
     */
    public void refreshEnvironment() {
        if (channel != null) {
            channel.invokeMethod("refreshEnvironment", null);
        }
    }

    public void dispatchLifecycle(String pageId, String event, String engineId, Map<String, String> extraParams, Map<String, ?> params) {
        if (channel == null) {
            return;
        }
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("pageId", pageId);
        arguments.put("engineId", engineId);
        if (extraParams != null) {
            arguments.putAll(extraParams);
        }
        if (params != null) {
            arguments.put("params", new HashMap<>(params));
        }
        channel.invokeMethod(event, arguments);
    }
}
