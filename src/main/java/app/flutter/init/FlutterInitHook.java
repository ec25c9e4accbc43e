/*
 * Reacts to the Flutter init callback by marking the shared InitCallbacks instance ready; the
 * class holds a fixed hook name string and no other state.
 */
package app.flutter.init;

import org.jetbrains.annotations.NotNull;

import app.flutter4.InitCallbacks;
import app.flutter5.FlutterInitCallback;

public final class FlutterInitHook implements FlutterInitCallback {
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String hookName = "OnFlutterInitUniNative";

    @java.lang.Override()
    public void onFlutterInit() {
        InitCallbacks.INSTANCE.markReady();
    }
}
