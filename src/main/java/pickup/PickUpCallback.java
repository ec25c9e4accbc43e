package pickup;

/**
 * The serving page's side of the passenger confirm panel: an error with its message, a reset, and
 * a retry asked of the driver. A failed load is an error without a message; a loaded list and an
 * incomplete selection need nothing more of the page.
 */
public interface PickUpCallback extends OrderPickupListener {

    void onError(Object msg);

    void onReset();

    void onRetryRequired();

    @Override
    default void onError() {
        onError(null);
    }

    @Override
    default void onLoaded(Object response) {
    }

    @Override
    default void onSelectionIncomplete() {
    }
}
