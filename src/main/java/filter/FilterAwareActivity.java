package filter;

/**
 * A page that takes part in order filtering: while it is open (the trip end and cancel pages, the
 * rematch notice, the trip picker, a web page), the order filters ask it whether a newly
 * broadcast order may be shown. Such a page turns new orders away unless it says otherwise.
 */
public interface FilterAwareActivity {

    /** Whether a new order may be shown while this page is open. */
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
