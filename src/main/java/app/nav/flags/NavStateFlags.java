package app.nav.flags;

/**
 * Flag type reporting the active, route-ready, arrived and finished states.
 */
public interface NavStateFlags extends FlagMarker {

    boolean isActive();

    boolean isRouteReady();

    boolean isArrived();

    boolean isFinished();
}
