package navigation3;

/**
 * Static helpers for a NavigationView that hold no state.
 */
public final class NavigationHelper {

    // The support flag is not stored
    public static void setSupported(NavigationView navigation, boolean supported) {
    }

    /**
     * Always false, whatever was passed to setSupported.
     */
    public static boolean isSupported(NavigationView navigation) {
        return false;
    }
}
