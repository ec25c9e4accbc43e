package tracker;

import tracking.EventTracker2;

/** Reports what the driver does in a chat (2: a message sent), with the chat's business and session. */
public final class ChatActionReporter {

    private ChatActionReporter() {
    }

    public static void reportAction(int businessId, long sessionId, int action) {
        EventTracker2.newEvent("ddim_chat_action")
                .add("business_id", businessId)
                .add("sid", sessionId)
                .add("action", action)
                .report();
    }
}
