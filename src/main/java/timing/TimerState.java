package timing;

/**
 * The seconds left on the status bar's running timer, as its last tick published them.
 */
public final class TimerState {

    public static long remainingSeconds;

    private TimerState() {
    }
}
