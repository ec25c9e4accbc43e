package flutter.channel;

/**
 * Callbacks invoked from the Flutter channel handlers with already-decoded arguments.
 */
public interface PickupDestinationListener {
    void showDestinationFloatWindow(String str, boolean z);

    void showPickupFloatWindow(String str);

    /**
     * j is the changeType from the message, 0 when absent.
     */
    void updateMapSctx(long j, String str);
}
