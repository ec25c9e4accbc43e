package speedcard;

import app.messaging2.ChannelHelper;
import flutter.order.OrderChannel;

/**
 * Asks the Flutter serving page to show the speed order card of a new order, through the
 * OrderChannel that registered itself when it was attached to the engine. Without one, nothing is
 * shown.
 */
public final class OrderCacheStore {

    private static final OrderCacheStore INSTANCE = new OrderCacheStore();

    private OrderCacheStore() {
    }

    public static OrderCacheStore getInstance() {
        return INSTANCE;
    }

    public void requestSpeedCard(String orderId, String pushToken, String pullType) {
        Object channel = ChannelHelper.registry.get(OrderChannel.class.getName());
        if (channel instanceof OrderChannel) {
            ((OrderChannel) channel).showSpeedCard(orderId, pushToken, pullType, null);
        }
    }
}
