package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  bool*/
public final class R$bool {

    /**
     * Private constructor keeps other classes from creating instances.
     */
    private R$bool() {
    }
}
