package map.settings;

/**
 * A face check's outcome, posted on the EventBus when an order's check ends: its session and
 * whether it passed.
 */
public class FlagEntry {
    public final String sessionId;
    public final boolean success;

    public FlagEntry(String sessionId, boolean success) {
        this.sessionId = sessionId;
        this.success = success;
    }
}
