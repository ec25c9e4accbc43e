/*
 * Singleton StringRequestApi that starts each request through the ServiceLocator-provided
 * implementation, fixed once when Holder initializes.
 */
package pay;

import com.garvidor.didi.tnet.ResponseCallback;

import app.services.ServiceLocator;

/**
 * Facade for string-based network requests.
 */
public final class StringRequestProxy implements StringRequestApi {
    private final StringRequestApi delegate = ServiceLocator.load(StringRequestApi.class).get();

    private static final class Holder {
        static final StringRequestProxy instance = new StringRequestProxy();
    }

    private StringRequestProxy() {}

    public static final StringRequestProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void request(ResponseCallback<String> responseCallback) {
        if (delegate != null) {
            // The callback may be null per StringRequestApi; without an implementation it is never
            // called, so the request neither succeeds nor fails.
            delegate.request(responseCallback);
        }
    }
}
