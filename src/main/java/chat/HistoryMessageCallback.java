/*
 * Callback that receives a batch of loaded messages together with a flag.
 */
package chat;

import com.didi.beatles.im.module.entity.IMMessage;

import java.util.List;

public interface HistoryMessageCallback {
    void onHistoryMessageLoad(List<IMMessage> list, boolean b);
}
