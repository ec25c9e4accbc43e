package map.settings;

/**
 * Event posted on the EventBus: the home menu's "new" marks. Each index is 1 when its entry has
 * something new, 0 when it has not, and -1 when the event does not speak of it.
 */
public class IndexState {

    /** The order settings' listen mode (a new menu item). */
    public int selectedIndex = -1;

    /** The go-home destination. */
    public int lastIndex = -1;

    /** The menu drawer's switch items. */
    public int pendingIndex = -1;
}
