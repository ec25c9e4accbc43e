/*
 * Declares the native operations behind the listen-order board, one method for each Flutter
 * message channel that ListenOrderBoardChannels binds. Order and driver data arrive as JSON
 * strings that the channel layer hands over without parsing. The two methods ending in Pre return
 * their map through ResultCallback rather than as a return value.
 */
package listenorder;

import java.util.Map;

public interface ListenOrderBoardApi {
    void onForceOfflinePullOrder(String orderJsonStr);

    void syncAccepterDriverData(String jsonStr);

    void showSerialBargainWaitingView(String orderJson);

    void handleAutoAcceptOrders(String oid, String queryStatusJsonStr, String pushJsonStr);

    void openServingPage(String orderJsonStr);

    void onStriveBtnClick();

    void exitListenOrderPage(String exitReason);

    void openListenOrderPage(boolean isXMLVersion, String orderJsonStr);

    void handleStriveOrderSuccessPre(String succOids, String bocStvOrdModelJsonStr, String drvPullOrderModelJsonStr, ResultCallback<Map<String, Object>> callback);

    void handleStriveOrderSuccess(String succOids, String bocStvOrdModelJsonStr, String drvPullOrderModelJsonStr);

    void sendBargainFailMsgToMsgCenter(String text);

    void sendAutoBidNoWaitPassengerOrder(String drvPullOrderModelJsonStr);

    void endPullOrderFilter();

    void beginPullOrderFilter(boolean isNeedCdCloseOrderFilter);

    void onStriveOrderFailedOrCancel();

    void handleAutoAcceptOrdersPre(String oid, String queryStatusJsonStr, String pushJsonStr, ResultCallback<Map<String, Object>> callback);

    void clearPullOrderApolloCache(String oid);

    void sendBocRefusePush(String oid, boolean isTimeoutRefuse);

    void onBocRouteToOrderRefusePage();

    /**
     * The channel handlers send the Flutter reply from inside success, so that reply is held back
     * until an implementation calls it.
     */
    public interface ResultCallback<T> {
        void success(T result);
    }
}
