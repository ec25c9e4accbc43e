/*
 * Supplies the EventBus subscriber index and is marked @AutoRegistered. Each call to
 * getSubscriberIndex builds and returns a new OrderFlowEventIndex.
 */
package app.eventindex2;

import pay.EventBusIndexProvider;

import app.eventindex.OrderFlowEventIndex;

import registry.AutoRegistered;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

@AutoRegistered
public class EventBusIndex implements EventBusIndexProvider {
    @Override
    public SubscriberInfoIndex getSubscriberIndex() {
        return new OrderFlowEventIndex();
    }
}
