package walletevent;

/**
 * A text that a push carried for the wallet, of the given type.
 */
public class TextEvent {
    public final String text;
    public final int type;

    public TextEvent(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
