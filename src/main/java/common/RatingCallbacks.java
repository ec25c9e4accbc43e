package common;

/**
 * The rating list's callbacks to its host.
 */
public final class RatingCallbacks {

    private RatingCallbacks() {
    }

    /** Told when the rating list's view is made (the trip-end page starts its animations then). */
    public interface Callback {
        void callback();
    }
}
