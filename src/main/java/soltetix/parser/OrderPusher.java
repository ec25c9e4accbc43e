package soltetix.parser;

/**
 * 压单机制接口
 */
public interface OrderPusher {
    /**
     * 通知order id更新了
     */
    void notifyOrderId(String oid);

    /**
     * 更新参数
     */
    void updateFlags(boolean pushFlag, boolean bargain);

    /**
     * 初始化
     */
    boolean init();

}
