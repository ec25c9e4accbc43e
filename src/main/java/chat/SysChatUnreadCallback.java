/*
 * Callback that delivers one IMSysChatUnreadCount object in a single call.
 */
package chat;

import com.didi.beatles.im.module.entity.IMSysChatUnreadCount;

public interface SysChatUnreadCallback {
    void onSysChatUnread(IMSysChatUnreadCount info);
}
