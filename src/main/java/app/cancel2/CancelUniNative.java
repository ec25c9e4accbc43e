/*
 * Contract of seven operations, two returning a boolean and five returning nothing, implemented
 * natively for a Flutter message-channel bridge.
 */
package app.cancel2;

public interface CancelUniNative {
    boolean cancelOrderByDriver(String oid, boolean isForbidden, boolean isSuccess);

    boolean cancelOrderByPassenger(String oid);

    void endOff(long type);

    void endOffWithIntervene(long type, boolean isOffRunningIntervene);

    void exitBroadCard();

    void getRunningOrder();

    void stopRecordByCancel();
}
