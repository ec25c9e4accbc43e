package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 *  integer*/
public final class R$integer {

    /**
     * Private constructor; this holder class is never meant to be instantiated.
     */
    private R$integer() {
    }
}
