package app.flutter.router;

/**
 * What the Flutter side tells the native side about its routes (app.hawaii.HawaiiYawHandler binds
 * it to the messenger).
 */
public interface FlutterRouter {
    void sendRouteError(String routePath);

    void dispatchRoute(String routePath);

    void onRouteChanged(String from, String to);
}
