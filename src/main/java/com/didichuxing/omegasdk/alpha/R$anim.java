package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  anim*/
public final class R$anim {

    /**
     * Private constructor keeps other classes from creating instances.
     */
    private R$anim() {
    }
}
