package activity;

/**
 * A page that has a say in whether order broadcasts reach the driver while it is open (the trip
 * end and cancel pages, the rematch notice, the trip picker, a web page). The order filters ask it;
 * a page turns new orders away unless it says otherwise.
 */
public interface FilterAwareActivity {
    /** Whether orders may be broadcast while this page is open. */
    default boolean allowOrder() {
        return false;
    }

    /** Whether this page lets the order filters pass orders while it is open. */
    default boolean isFilterDisabled() {
        return allowOrder();
    }

    /** Whether this page, when created on top, still listens to new orders. */
    default boolean shouldListenToNewOrder() {
        return allowOrder();
    }
}
