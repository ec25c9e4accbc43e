// Stand-in for Flutter's embedding (io.flutter, not served by a registry): launch settings of a
// Flutter activity.
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {

    private FlutterActivityLaunchConfigs() {
    }

    public enum BackgroundMode {
        opaque,
        transparent
    }
}
