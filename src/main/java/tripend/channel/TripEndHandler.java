/*
 * Operations that TripEndUniNativeChannel calls for each Flutter message. The methods taking a
 * TripEndCallback answer asynchronously: the channel sends its reply only when success is called,
 * so if success is never called Flutter gets no answer.
 */
package tripend.channel;

/**
 * @Description 行程结束
 */
public interface TripEndHandler {
    void startOff();

    void exitServing();

    void enterSerialOrder(String oid, TripEndCallback<Boolean> callback);

    void handleFinishOrder(String oid, long destRemainNum);

    void removeSerialOrderIntercept(String oid);

    void checkOnTheWayDestination(String oid, TripEndCallback<Boolean> callback);

    void endOff(String oid);

    void comparePinCode(String inputCode, String passengerCode, TripEndCallback<Boolean> callback);

    void quitFinishScene(String oid, boolean isSerial, TripEndCallback<Boolean> callback);

    interface TripEndCallback<T> {
        void success(T t);
    }
}
