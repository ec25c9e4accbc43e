package bus;

import com.squareup.otto.Bus;

/**
 * The face verification and appeal screens' event bus (Otto, main thread): screens register for
 * their @Subscribe methods and the flow posts its results and steps.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
