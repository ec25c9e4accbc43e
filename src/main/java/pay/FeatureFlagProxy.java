/*
 * Singleton FeatureFlag answering from the implementation ServiceLocator supplied when the
 * instance was created on the first getInstance call.
 */
package pay;

import app.services.ServiceLocator;

/**
 * Facade singleton for the feature flag.
 */
public final class FeatureFlagProxy implements FeatureFlag {
    private final FeatureFlag delegate = ServiceLocator.load(FeatureFlag.class).get();

    private static final class Holder {
        static final FeatureFlagProxy instance = new FeatureFlagProxy();
    }

    private FeatureFlagProxy() {}

    public static final FeatureFlagProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final boolean isEnabled() {
        if (delegate != null) {
            return delegate.isEnabled();
        }
        // A missing implementation reads as disabled, so callers see the flag as off.
        return false;
    }
}
