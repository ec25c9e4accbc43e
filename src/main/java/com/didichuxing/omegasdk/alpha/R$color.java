package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  color*/
public final class R$color {

    /**
     * Private constructor; this holder class is never meant to be instantiated.
     */
    private R$color() {
    }
}
