package passengerconfirm;

/**
 * A passenger row of the confirm panel that shows an order's new seat count.
 */
public interface StatusListener {

    void notifyStatus(int status, String oid);
}
