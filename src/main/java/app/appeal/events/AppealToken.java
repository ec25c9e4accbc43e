/*
 * Holds one session id string in a public final field, set at construction.
 */
package app.appeal.events;

public class AppealToken {

    public final String sessionId;

    public AppealToken(String sessionId) {
        this.sessionId = sessionId;
    }

}
