package walletevent;

/**
 * The wallet's in-app message that a push carried.
 */
public class InnerMessageEvent {
    public final String message;

    public InnerMessageEvent(String message) {
        this.message = message;
    }
}
