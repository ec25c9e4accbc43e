package lifecycle;

/**
 * The app's hooks into the deferred deep link chain.
 */
public final class AppLifecycle {

    private AppLifecycle() {
    }

    /** Told when no source of the chain found a deferred link, so the app checks its own. */
    public interface Listener {
        void onDeferredCheck();
    }
}
