package tracker;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.manager.IMManager;

import java.util.Map;

import chat.SessionModel;
import im.core2.AppInfoHelper;
import tracking.EventTracker2;

/** The chat page's reports and its unread marks: an event with its values, and a peer's chat read. */
public final class HawaiiYawHandler {

    private static final HawaiiYawHandler INSTANCE = new HawaiiYawHandler();

    private HawaiiYawHandler() {
    }

    public static HawaiiYawHandler getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String name, Map<String, ?> values) {
        EventTracker2.newEvent(name).addAll(values).report();
    }

    /** Clears the unread count of the chat of this business with this peer. */
    public void clearUnread(long peerUid, int businessId) {
        SessionModel model = IMManager.getInstance().getSessionModel();
        if (model != null && AppInfoHelper.getAppContext() != null) {
            model.clearSessionUnread(IMEngine.getInstance(AppInfoHelper.getAppContext())
                    .generateSessionId(businessId, peerUid, false));
        }
    }
}
