package broadcast;

/**
 * A page that shows broadcast orders; isBroadcastShowing tells whether an order is on it now.
 */
public interface BroadcastPage {

    boolean isBroadcastShowing();
}
