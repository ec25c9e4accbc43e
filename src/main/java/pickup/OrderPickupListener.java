package pickup;

/**
 * Hears the passenger confirm panel: its pick list loaded, failed to load, or the driver confirmed
 * before every passenger was selected.
 */
public interface OrderPickupListener {

    void onLoaded(Object response);

    void onError();

    void onSelectionIncomplete();
}
