package eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: subscribers register with their @Subscribe methods and receive the events
 * that are posted, through the default EventBus.
 */
public final class EventBus2 {

    private EventBus2() {
    }

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
