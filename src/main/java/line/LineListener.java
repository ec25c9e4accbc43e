package line;

/**
 * Told when a line component starts drawing its line and when the line is drawn.
 */
public interface LineListener {
    void onStart();

    void onEnd();
}
