package homeinit;

/**
 * Whether the home page has finished its start-up work; readers ask before they rely on it.
 */
public final class HomeStateManager {

    private static final HomeStateManager INSTANCE = new HomeStateManager();
    private volatile boolean ready;

    private HomeStateManager() {
    }

    public static HomeStateManager getInstance() {
        return INSTANCE;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
