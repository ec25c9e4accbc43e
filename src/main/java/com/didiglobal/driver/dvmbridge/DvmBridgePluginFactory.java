/*
 * Supplies the bridge implementation to Flutter. Each engine attachment gets a new
 * DvmBridgeMethodHandler built on the application context, and detaching does nothing.
 */
package com.didiglobal.driver.dvmbridge;

import app.flutter.bridge.CalraTroApi;
import app.flutter.bridge.CalraTroFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class DvmBridgePluginFactory implements CalraTroFactory {
    @Override
    public void detachPlugin(FlutterPlugin flutterPlugin) {

    }

    @Override
    public CalraTroApi onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        return new DvmBridgeMethodHandler(flutterPluginBinding.getApplicationContext());
    }
}
