package app.map3;

/**
 * Default no-op implementations for {@link NavigatorCallback}.
 */
public final class MapStateUtil {

    /**
     * Both methods are empty and leave the callback untouched.
     */
    public static void setVisibleState(NavigatorCallback dataSource, boolean isGatherMode) {
    }

    public static void setEnabledState(NavigatorCallback dataSource, boolean isGatherMode) {
    }
}
