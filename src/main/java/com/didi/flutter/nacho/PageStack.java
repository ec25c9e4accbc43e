package com.didi.flutter.nacho;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.calratro.FlutterPluginHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The handlers that open and close native pages when the Dart side asks: the last one added
 * opens; closing asks each in turn until one closes the activity.
 */
public class PageStack {

    private final List<FlutterPluginHandler> handlers = new ArrayList<>();

    public void addCloseHandler(FlutterPluginHandler handler) {
        handlers.add(handler);
    }

    void open(Activity activity, MethodCall call, MethodChannel.Result result) {
        FlutterPluginHandler handler = handlers.isEmpty() ? new FlutterPluginHandler() : handlers.get(handlers.size() - 1);
        handler.openFromPlugin(activity, call, result);
    }

    boolean close(Activity activity) {
        List<FlutterPluginHandler> list = handlers.isEmpty() ? java.util.Collections.singletonList(new FlutterPluginHandler()) : handlers;
        for (FlutterPluginHandler handler : list) {
            if (handler.closeActivity(activity)) {
                return true;
            }
        }
        return false;
    }
}
