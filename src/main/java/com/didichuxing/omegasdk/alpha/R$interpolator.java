package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  interpolator*/
public final class R$interpolator {

    /**
     * Private constructor keeps other classes from creating instances.
     */
    private R$interpolator() {
    }
}
