/*
 * Singleton GeoReverseApi forwarding lookups to the implementation ServiceLocator supplied when
 * the instance was first built.
 */
package pay;

import com.didiglobal.service_api.model.NGeoReverseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.services.ServiceLocator;

/**
 * Facade for geocode reverse lookup.
 */
public final class GeoReverseProxy implements GeoReverseApi {
    private final GeoReverseApi delegate = ServiceLocator.load(GeoReverseApi.class).get();

    private static final class Holder {
        static final GeoReverseProxy instance = new GeoReverseProxy();
    }

    private GeoReverseProxy() {}

    public static final GeoReverseProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void reverseGeocode(ResponseCallback<NGeoReverseResponse> responseCallback) {
        if (delegate != null) {
            // Without an implementation the callback is never invoked, not even with a failure, so
            // the caller gets no response at all.
            delegate.reverseGeocode(responseCallback);
        }
    }
}
