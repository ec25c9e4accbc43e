package app.nav.flags;

/**
 * Single flag reporting whether the trip is ready.
 */
public interface TripFlags extends FlagMarker {

    boolean isReady();
}
