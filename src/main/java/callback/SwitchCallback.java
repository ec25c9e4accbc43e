package callback;

/**
 * Told when a switch turns on or off (with the tag of what turned it), and of each tick of the
 * time left before it turns.
 */
public interface SwitchCallback {
    void onEnabled(String tag);

    void onDisabled(String tag);

    void onTick(long remainTime);
}
