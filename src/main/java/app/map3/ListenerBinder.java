package app.map3;

/**
 * Default no-op implementations for {@link SearchOffRouteCallback}.
 */
public final class ListenerBinder {

    /**
     * Does nothing; the provider is not stored or called.
     */
    public static void attachListener(SearchOffRouteCallback homeDataProvider){
    }

}
