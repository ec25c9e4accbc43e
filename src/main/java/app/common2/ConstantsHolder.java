package app.common2;

/**
 * Event posted on the EventBus (debuggable builds) to add the Flutter home page's fragment to the
 * home page again (HomePageFlutterContainerView.addHomeFlutterFragment).
 */
public class ConstantsHolder {
}
