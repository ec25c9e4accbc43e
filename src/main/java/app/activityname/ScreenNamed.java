package app.activityname;

/**
 * <p>
 * Named activity. Custom name helps to override class simple name
 *
 */
public interface ScreenNamed {

    /**
     * @return Display name
     */
    String getDisplayName();
}
