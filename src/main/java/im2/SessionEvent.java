/*
 * Carries the session id that IMUtils.postSessionEvent posts on EventBus.
 */
package im2;

public class SessionEvent {
    public long sessionId;

    public SessionEvent(final long sessionId) {
        this.sessionId = sessionId;
    }
}
