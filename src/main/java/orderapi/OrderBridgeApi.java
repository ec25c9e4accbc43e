package orderapi;

/**
 * The order bridge to the Flutter order pages, as the service registry lists it
 * (order.bridge.OrderBridgeImpl).
 */
public interface OrderBridgeApi {

    void registerPush(String oid, String pushToken, String pullType);

    void clearOrder();

    void pushOrderUpdate(String orderJson);

    void updateOrder(String orderJson);

    void updateOrderList(String orderListJson);

    boolean isCarLevelAllowed(String carLevel);

    boolean isCarLevelSupported(String carLevel);
}
