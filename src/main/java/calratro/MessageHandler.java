package calratro;

/**
 * Takes a route that the Flutter side dispatched to the native side; the registry lists the
 * handlers and FlutterRouteHandler.dispatchRoute runs the first that can handle the path.
 */
public interface MessageHandler {
    boolean canHandle(String routePath);

    void handle(String routePath);
}
