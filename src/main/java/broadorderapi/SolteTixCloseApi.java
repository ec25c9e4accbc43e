package broadorderapi;

/**
 * The broadcast-order container's close handling: the strive's order-detail outcome it listens
 * for, how the container closed, the order it sends to a Flutter engine and the scene names it
 * logs.
 */
public interface SolteTixCloseApi extends SolteTixCloseListener {

    void sendOrderJson(String orderJson, String engineId);

    String getContainerTypeName(int containerType);

    void onSolteTixClosed(String bocCloseChannel, int containerType);

    String getSceneName(boolean withPrefix);
}
