package extra;

import com.didi.flutter.nacho.NachoPageRoute;

/**
 * The extra Flutter page, registered with the container's router by FlutterInitializer.
 * No file names its path, so it is taken from the class name.
 */
public class ExtraPageRoute extends NachoPageRoute {

    public ExtraPageRoute() {
        super("/extra_page");
    }
}
