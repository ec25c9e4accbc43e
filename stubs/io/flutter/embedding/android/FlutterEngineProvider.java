// Stand-in for Flutter's embedding (io.flutter, not served by a registry): a host that may give
// the engine its Flutter view runs on.
package io.flutter.embedding.android;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterEngineProvider {

    FlutterEngine provideFlutterEngine(Context context);
}
