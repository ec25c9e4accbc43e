package com.didiglobal.driver.dvmbridge;

import bridge.BridgeHandler;
import bridge.BridgeHandlerFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Gives each attached Flutter engine its own method handler built on the application context.
 */
public class DvmBridgePluginFactory implements BridgeHandlerFactory {
    @Override
    public void onPluginRegistered(FlutterPlugin flutterPlugin) {

    }

    @Override
    public BridgeHandler onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The application context, not an activity, is kept so the handler can outlive any one
        // screen.
        return new DvmBridgeMethodHandler(flutterPluginBinding.getApplicationContext());
    }
}
