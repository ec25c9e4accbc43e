package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  dimen*/
public final class R$dimen {

    /**
     * Private constructor keeps other classes from creating instances.
     */
    private R$dimen() {
    }
}
