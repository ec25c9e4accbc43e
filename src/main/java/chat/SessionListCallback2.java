/*
 * Callback with a nullable session list plus two ints, so callers must handle null.
 */
package chat;

import androidx.annotation.Nullable;

import com.didi.beatles.im.module.entity.IMSession;

import java.util.List;

public interface SessionListCallback2 {
    void onSessionList(@Nullable List<IMSession> list, int id1, int id2);
}
