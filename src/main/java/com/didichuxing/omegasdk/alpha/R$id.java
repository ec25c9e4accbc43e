package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  id*/
public final class R$id {

    /**
     * Private constructor keeps other classes from creating instances.
     */
    private R$id() {
    }
}
