/*
 * Singleton that forwards both flag queries to the FeatureFlags implementation ServiceLocator
 * returns on first use; when none is found, both report false.
 */
package app.proxy2;

import app.services.ServiceLocator;

final public class FeatureFlagProxy implements FeatureFlags {

	private final FeatureFlags delegate = ServiceLocator.load(FeatureFlags.class).get();

	private FeatureFlagProxy() {
	}

	public static final FeatureFlagProxy getInstance() {
		return InstanceHolder.INSTANCE;
	}

	@Override
	public final boolean isSupported() {
		return this.delegate != null && this.delegate.isSupported();
	}

	@Override
	public final boolean isEnabled() {
		return this.delegate != null && this.delegate.isEnabled();
	}

	/**
	 * Holder idiom: the proxy and its lookup are created on the first getInstance call.
	 */
	private static final class InstanceHolder {
		static final FeatureFlagProxy INSTANCE = new FeatureFlagProxy();
	}
}
