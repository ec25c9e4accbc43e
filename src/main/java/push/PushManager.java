/*
 * Eagerly created singleton that forwards register and unregister calls to a PushDispatcherImpl,
 * which does the PushClient bookkeeping.
 */
package push;

public class PushManager {

    private static PushManager instance = new PushManager();

    private PushRegistry delegate;

    private PushManager() {
        delegate = new PushDispatcherImpl();
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void register(PushListener listener) {
        delegate.register(listener);
    }

    public void unregister(PushListener listener) {
        delegate.unregister(listener);
    }
}
