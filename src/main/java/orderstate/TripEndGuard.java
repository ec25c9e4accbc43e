package orderstate;

/**
 * Tells whether a trip-end page is open.
 */
public interface TripEndGuard {
    boolean isTripEndActive();
}
