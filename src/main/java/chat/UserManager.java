/*
 * Contract for chat users. It loads users by an id array into a map through UserMapCallback and
 * reads or saves single users and lists of users. Its list queries reply with an int and a string
 * through ResponseCallback.
 */
package chat;

import androidx.annotation.Nullable;

import com.didi.beatles.im.module.entity.IMUser;
import im.messaging.ImSessionHelper;

import java.util.List;

public interface UserManager {
    void loadUsers(long[] l1, UserMapCallback callback, boolean relay);
    IMUser getUser(long userId);
    void saveUsers(List<IMUser> list, long l);
    void saveUser(IMUser user);
    void queryUserList(@Nullable String extra, int id1, int id2, int id3, String extra2, @Nullable String extra3, ResponseCallback  id4);
    /**
     * Deprecated; queryUserList takes more arguments and uses the same ResponseCallback.
     */
    @Deprecated
    void queryUsers(int id1, int id2, String extra, ResponseCallback callback);
    void updateUserStatus(long userId, long l2);
    void fetchUserSession(long userId, ImSessionHelper helper, boolean force);
    void clear();
}
