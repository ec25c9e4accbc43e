/*
 * Receives serving-order events from MessageRouter; string arguments arrive as sent, or as empty
 * strings when missing.
 */
package dravitro.order;

public interface ServingOrderListener {
    void updateMapForArrivePoint();
    void exitServing();
    void updateOrderDetailData(String jsonStr);
    void servingOrderDataDidChanged(String jsonStr);
    void deleteOrder(String oid);
    void onServingOrderStateExit(String state);
    void enterSendState();
    void exitSendState();
}
