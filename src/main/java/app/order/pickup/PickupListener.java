package app.order.pickup;

/**
 * Hears whether the passengers to pick up at the current station could be loaded: success with
 * the server's answer, or a failure.
 */
public interface PickupListener {

    void success(Object response);

    void failed();
}
