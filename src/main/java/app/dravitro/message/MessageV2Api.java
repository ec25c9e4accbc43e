/*
 * Contract served by ApiSetup, where isAllowV2 answers synchronously and getSysData reports
 * through Callback2.success.
 */
package app.dravitro.message;

import push.message.MessageList;

import java.util.List;

public interface MessageV2Api {
    boolean isAllowV2();
    void getSysData(List<String> curMessageIdList, Callback2<MessageList> callback2);

    interface Callback2<T> {
        void success(T t);
    }
}
