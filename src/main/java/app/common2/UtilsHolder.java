package app.common2;

/**
 * Event posted on the EventBus (debuggable builds) to remove the Flutter home page's fragment from
 * the home page (HomePageFlutterContainerView.popFlutterFragment).
 */
public class UtilsHolder {
}
