package flutter.channel;

/**
 * Callbacks invoked from the Flutter channel handlers with already-decoded arguments.
 */
public interface PickupDestinationListener {
    void showDestinationFloatWindow(String jsonString, boolean isWaypoints);

    void showPickupFloatWindow(String jsonString);

    /**
     * changeType is the message's changeType, 0 when absent.
     */
    void updateMapSctx(long changeType, String oid);
}
