package soltetix.parser;

/**
 * 压单机制接口
 */
public interface OrderPusher {
    /**
     * 通知order id更新了
     */
    void removeRelatedOrder(String orderId);

    /**
     * 更新参数
     */
    void onGrabStateChanged(boolean hasGrabbedOrder, boolean needFlutterRestart);

    /**
     * 初始化
     */
    boolean init();

}
