/*
 * Single-method callback that FlutterInitChannel invokes for each init-state message.
 */
package app.flutter5;

public interface FlutterInitCallback {
    void onFlutterInit();
}
