/*
 * Implements SessionListCallback with empty methods, so a subclass overrides only the events it
 * needs and the rest are ignored.
 */
package chat;

import com.didi.beatles.im.module.entity.IMSession;

import java.util.List;

public class SessionListenerAdapter implements SessionListCallback {
    @Override
    public void onSessionLoad(List<IMSession> list) {

    }

    @Override
    public void onSessionOptionResult(List<IMSession> list, int optType) {

    }

    @Override
    public void onSessionStatusUpdate(List<IMSession> sessions) {

    }
}
