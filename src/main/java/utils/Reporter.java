package utils;

/**
 * The collection guide's voice broadcast. A collection that ends resets it, so that the next
 * collection starts without a prompt under way. Its prompts, played by stage, and their speaker
 * (app.util2.TtsSpeaker) are defined by no file yet, so no prompt is under way in this build.
 */
public final class Reporter {

    private static final Reporter INSTANCE = new Reporter();

    /** The guide stage whose prompt is under way, 0 for none. */
    private int stage;

    private Reporter() {
    }

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        stage = 0;
    }

    /** The prompt under way ends (the guide's voice was muted). */
    public synchronized void stop() {
        stage = 0;
    }
}
