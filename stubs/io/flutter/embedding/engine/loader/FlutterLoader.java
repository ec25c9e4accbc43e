// Stand-in for Flutter's embedding (io.flutter, not served by a registry): finds the Flutter
// program's assets. No Dart program ships here; the bundle path is the folder Flutter's build puts
// the assets in inside the app.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {

    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
