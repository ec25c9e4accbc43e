/*
 * Listener for session events: a loaded list, an option result with its int, and status updates.
 */
package chat;

import com.didi.beatles.im.module.entity.IMSession;

import java.util.List;

public interface SessionListCallback {
    void onSessionLoad(List<IMSession> list);
    void onSessionOptionResult(List<IMSession> list, int id);
    void onSessionStatusUpdate(List<IMSession> sessions);
}
