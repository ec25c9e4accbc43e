/*
 * Lazily created singleton that forwards every InertialService call to an implementation looked up
 * once through ServiceLocator when the instance is built. If that lookup yields null, each query
 * answers false and reset does nothing.
 */
package app.inertial2;

import app.services.ServiceLocator;

public final class InertialServiceProxy implements InertialService {

    /**
     * Resolved once per instance; may be null, and every method checks it before delegating.
     */
    private final InertialService silentDelegate =
            ServiceLocator.of(InertialService.class).getFirst();

    @Override
    public final void reset() {
        if (silentDelegate != null) {
            silentDelegate.reset();
        }
    }

    private InertialServiceProxy() {
    }

    public static final InertialServiceProxy getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final boolean isRunning() {
        return silentDelegate != null && silentDelegate.isRunning();
    }

    @Override
    public final boolean isReady() {
        return silentDelegate != null && silentDelegate.isReady();
    }

    @Override
    public final boolean isCalibrated() {
        return silentDelegate != null && silentDelegate.isCalibrated();
    }

    /**
     * The holder class defers creating the instance until getInstance first runs.
     */
    private static final class Holder {
        private final static InertialServiceProxy INSTANCE = new InertialServiceProxy();
    }

}
