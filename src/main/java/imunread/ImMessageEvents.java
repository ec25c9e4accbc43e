package imunread;

/**
 * Bus events of the chat's unread messages; OrderFlowEventIndex names them for the unread badge
 * (IMMessageView). Nothing in this build posts them yet.
 */
public final class ImMessageEvents {

    private ImMessageEvents() {
    }

    /** The unread count of a chat session has changed. */
    public static class UnreadCountEvent {
    }
}
