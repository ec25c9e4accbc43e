package app.context;

import tracker.EventTracker;

/** The user-action trace: the tracker named "user_action". */
public final class UserProvider {

    private UserProvider() {
    }

    public static EventTracker getInstance() {
        return TrackerProvider.byName("user_action");
    }
}
