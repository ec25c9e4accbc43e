package app.driver.proxy;

/**
 * The AppsFlyer attribution service as the app reaches it.
 */
public interface AppsFlyerHost {
    /** The id AppsFlyer gave this install; "" when it has none. */
    String getUid();
}
