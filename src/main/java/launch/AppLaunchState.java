package launch;

/**
 * The hot patch's state in this launch, as its broadcasts tell it (HotPatchReceiver): 0 none yet;
 * the receiver sets 1, 2 and 3 for its download and install events.
 */
public final class AppLaunchState {

    private static final AppLaunchState INSTANCE = new AppLaunchState();

    private volatile int state;

    private AppLaunchState() {
    }

    public static AppLaunchState getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
