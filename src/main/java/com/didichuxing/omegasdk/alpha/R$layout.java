package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  layout*/
public final class R$layout {

    /**
     * Private constructor; this holder class is never meant to be instantiated.
     */
    private R$layout() {
    }
}
