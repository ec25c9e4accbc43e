/*
 * An enable checker that always allows the float view; its package-private constructor keeps
 * creation inside this package.
 */
package app.floating;

import floatwindow.FloatConfig;

public final class SimpleFloatCallback implements FloatConfig.EnableChecker {
    SimpleFloatCallback() {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
