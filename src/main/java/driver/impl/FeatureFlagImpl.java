/*
 * Feature flag implementation that reports the feature as enabled in every case.
 */
package driver.impl;

import registry.AutoRegistered;

import pay.FeatureFlag;

@AutoRegistered
public class FeatureFlagImpl implements FeatureFlag {

    @Override
    public boolean isEnabled() {
        return true;
    }
}
