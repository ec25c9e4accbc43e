package com.didi.flutter.nacho;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The container's channel on each engine ("nacho"): the Dart side asks for the native info
 * ("getInfo"), opens a page by url ("open", argument "_nacho_url") and closes the top page
 * ("close").
 */
public class NachoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "nacho");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Nacho nacho = Nacho.getInstance();
        switch (call.method) {
            case "getInfo":
                result.success(nacho.getNativeInfo());
                break;
            case "open":
                nacho.getPageStack().open(nacho.getTopActivity(), call, result);
                break;
            case "close":
                result.success(nacho.getPageStack().close(nacho.getTopActivity()));
                break;
            default:
                result.notImplemented();
        }
    }
}
