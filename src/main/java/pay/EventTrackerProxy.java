/*
 * Singleton EventTracker2 passing both tracking calls to the ServiceLocator-provided
 * implementation, which is fetched once when Holder initializes on the first getInstance call.
 */
package pay;

import android.content.Context;

import java.util.HashMap;

import app.services.ServiceLocator;

public final class EventTrackerProxy implements EventTracker2 {
    private final EventTracker2 delegate = ServiceLocator.load(EventTracker2.class).get();

    private static final class Holder {
        static final EventTrackerProxy instance = new EventTrackerProxy();
    }

    private EventTrackerProxy() {}

    public static final EventTrackerProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void trackWithParams(Context context, String event, HashMap<String, Object> params) {
        // If the lookup yielded null, every event is discarded; the proxy keeps no buffer and its
        // final delegate is never reloaded.
        if (delegate != null) {
            delegate.trackWithParams(context, event, params);
        }
    }

    @Override
    public final void trackSimple(Context context, String event) {
        if (delegate != null) {
            delegate.trackSimple(context, event);
        }
    }
}
