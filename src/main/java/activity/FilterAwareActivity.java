package activity;

/**
 * A page that has a say in whether order broadcasts reach the driver while it is open.
 */
public interface FilterAwareActivity {
    /** Whether orders may be broadcast while this page is open. */
    boolean allowOrder();
}
