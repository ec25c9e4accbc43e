/*
 * Hands each report call, with its six strings unchanged and nulls included, to the EventSink
 * found through ServiceLocator on the first getInstance; when none was found, reports are silently
 * dropped.
 */
package app.proxy;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any:
// EventSinkProxy.getInstance().report(a,b,c,d,e,f)
public final class EventSinkProxy implements EventSink {
    private final EventSink delegate;

    private EventSinkProxy() {
        this.delegate = ServiceLocator.lookup(EventSink.class).get();
    }

    public static EventSinkProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final void report(String a, String b, String c, String d, String e, String f) {
        if (delegate != null) {
            delegate.report(a, b, c, d, e, f);
        }
    }

    private static final class Holder {
        static final EventSinkProxy INSTANCE = new EventSinkProxy();
    }
}
