package economy;

import app.eventindex.BargainEventIndex;

import registry.AutoRegistered;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * Found by auto registration; supplies the trip picker's and bargain popups' subscriber index to
 * EventBus.
 */
@AutoRegistered
public class EconomyEventBusIndex implements pay.EventBusIndexProvider {
    @Override
    public SubscriberInfoIndex getSubscriberIndex() {
        return new BargainEventIndex();
    }
}
