/*
 * Supplies EventBus with a new OrderEventIndex on each call, so the bus can find order-event
 * subscribers from that index.
 */
package app.galmedor;

import registry.AutoRegistered;
import app.eventindex.OrderEventIndex;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import pay.EventBusIndexProvider;

@AutoRegistered
public class SubscriberIndexProvider implements EventBusIndexProvider {
    @Override
    public SubscriberInfoIndex getSubscriberIndex() {
        return new OrderEventIndex();
    }
}
