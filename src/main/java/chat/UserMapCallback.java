/*
 * Delivers a nullable id-to-user map together with an array of longs.
 */
package chat;

import androidx.annotation.Nullable;

import com.didi.beatles.im.module.entity.IMUser;

import java.util.HashMap;

public interface UserMapCallback {
    void onUsersLoaded(@Nullable HashMap<Long, IMUser> map, long[] l);
}
