package actionmonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import actionevent.UserActionEvent;

/** Hands each user action to the listeners added. */
public final class UserActionMonitor {

    public interface Listener {
        void onAction(UserActionEvent event);
    }

    private static final UserActionMonitor INSTANCE = new UserActionMonitor();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private UserActionMonitor() {
    }

    public static UserActionMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
