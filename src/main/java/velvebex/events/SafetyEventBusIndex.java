/*
 * Supplies SafetyEventIndex as an EventBus subscriber index, building a new one each time it is
 * asked.
 */
package velvebex.events;

import app.eventindex.SafetyEventIndex;

import registry.AutoRegistered;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

@AutoRegistered
public class SafetyEventBusIndex implements pay.EventBusIndexProvider {
    @Override
    public SubscriberInfoIndex getSubscriberIndex() {
        return new SafetyEventIndex();
    }
}
