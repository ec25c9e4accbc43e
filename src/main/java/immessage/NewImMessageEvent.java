package immessage;

/**
 * Bus event for a chat message that has come in; OrderFlowEventIndex names it for the unread badge
 * (IMMessageView). Nothing in this build posts it yet.
 */
public class NewImMessageEvent {
}
