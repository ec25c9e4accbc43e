/*
 * Declares messaging operations with a passenger that an implementation provides. Results such as
 * the unread count come back asynchronously rather than as return values.
 */
package app.flutter.im;

import im.passenger.PassengerInfo;

public interface IMNativeApi {
    /**
     * Delivers a single asynchronous result; getUnreadMessageCount2 uses it with a Long count.
     */
    interface LongCallback<T> {
        void success(T status);
    }

    void closeIm(String arg1);

    void getUnreadMessageCount2(String arg1, PassengerInfo arg2, LongCallback<Long> arg3);

    void queryIm(String arg1, PassengerInfo arg2);

    void startPassengerChat(String arg1, PassengerInfo arg2);

    void sendText(String arg1, String arg2, String arg3);

    void callWithVirtualPhone(String snumber, String virNumber, String oid, String traceId);
}
