package app.navstate;

/**
 * Told when an in-app navigator (navigator.InnerGoogleNavigator, navigator.MapNavigator) has
 * started its guidance and when it stopped.
 */
public interface NavStateListener {
    void onNavStarted();

    void onNavStopped(int reason);
}
