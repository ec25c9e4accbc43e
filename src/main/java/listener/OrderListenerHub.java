package listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.driver.proxy.OrderApi;

/**
 * The order event listeners that pages register through OrderFacade while they are shown; a
 * listener is held once, however often it is added.
 */
public final class OrderListenerHub {

    private static final List<OrderApi.OrderListener> LISTENERS = new CopyOnWriteArrayList<>();

    private OrderListenerHub() {
    }

    public static void addListener(OrderApi.OrderListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(OrderApi.OrderListener listener) {
        LISTENERS.remove(listener);
    }
}
