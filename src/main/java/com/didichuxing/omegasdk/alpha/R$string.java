package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  string*/
public final class R$string {

    /**
     * Private constructor keeps other classes from creating instances.
     */
    private R$string() {
    }
}
