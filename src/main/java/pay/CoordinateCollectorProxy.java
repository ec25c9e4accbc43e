/*
 * Singleton CoordinateCollector delegating to the implementation ServiceLocator provides at the
 * first getInstance call, with fixed fallbacks when there is none.
 */
package pay;

import com.didichuxing.driver.sdk.push.protobuf.CollectSvrCoordinateReq;

import app.services.ServiceLocator;

public final class CoordinateCollectorProxy implements CoordinateCollector {
    private final CoordinateCollector delegate = ServiceLocator.load(CoordinateCollector.class).get();

    private static final class Holder {
        static final CoordinateCollectorProxy instance = new CoordinateCollectorProxy();
    }

    private CoordinateCollectorProxy() {}

    public static final CoordinateCollectorProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void fillRequest(CollectSvrCoordinateReq.Builder builder) {
        if (delegate != null) {
            // Without an implementation the builder is left exactly as the caller passed it.
            delegate.fillRequest(builder);
        }
    }

    @Override
    public final int getIntervalSeconds() {
        if (delegate != null) {
            return delegate.getIntervalSeconds();
        }
        // A caller scheduling by this value gets 0 seconds and has to decide itself what that
        // means.
        return 0;
    }
}
