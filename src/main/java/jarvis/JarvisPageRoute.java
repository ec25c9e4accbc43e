package jarvis;

import com.didi.flutter.nacho.NachoPageRoute;

/**
 * A page of the trip-safety center (Jarvis) that the Flutter container opens by its path.
 */
public class JarvisPageRoute extends NachoPageRoute {

    public JarvisPageRoute(String path) {
        super(path);
    }
}
