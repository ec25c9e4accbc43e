package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  style*/
public final class R$style {

    /**
     * Private constructor; this holder class is never meant to be instantiated.
     */
    private R$style() {
    }
}
