package flutter.orderinfo;

/**
 * Order state that the Flutter side reads through OrderInfoChannel.
 */
public interface OrderInfoProvider {
    /**
     * @return is Serial
     */
    boolean isSerial();

    /**
     * @return OrderStatus
     */
    long getOrderStatus();

    /**
     * @return is Serving
     */
    boolean isServing();

    /**
     * @return ServingOrderId
     */
    String getServingOrderId();

}
