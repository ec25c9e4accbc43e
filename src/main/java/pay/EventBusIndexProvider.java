package pay;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * EventBus index provider interface.
 */
public interface EventBusIndexProvider {

    /**
     * Get the subscriber info index.
     */
    SubscriberInfoIndex getSubscriberIndex();
}
