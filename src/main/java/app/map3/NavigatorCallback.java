package app.map3;

/**
 * A navigator's callback as the map's adapters take it: the navigator's events
 * ({@link navcallback.NavigatorCallback}), the time and distance left ({@link EtaListener}), and
 * the skin's visibility and enabled state, arrival, day changes, recalculation and leaving the
 * route.
 */
public interface NavigatorCallback extends navcallback.NavigatorCallback, EtaListener {
    void onVisibilityChanged(boolean visible);

    void onEnabledChanged(boolean enabled);

    void onArrive();

    void onDayChanged(int days);

    void onRouteRecalculate();

    void onOffRoute();
}
