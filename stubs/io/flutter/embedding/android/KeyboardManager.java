// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the key event router of a
// FlutterView. It keeps the view whose keys it routes; no key reaches a Dart program here.
package io.flutter.embedding.android;

public class KeyboardManager {

    private final FlutterView view;

    public KeyboardManager(FlutterView view) {
        this.view = view;
    }
}
