package mappage;

/**
 * A serving map page that, once the trip-end page has been opened over it, closes itself after
 * that page is shown rather than at once.
 */
public interface OrderMapPage {

    void finishAsync(boolean afterTripEnd);
}
