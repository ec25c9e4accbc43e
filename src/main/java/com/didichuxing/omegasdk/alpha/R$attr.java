package com.didichuxing.omegasdk.alpha;

/**
 * Resource file for OmegaSDK
 * attr*/
public final class R$attr {

    /**
     * Private constructor; this holder class is never meant to be instantiated.
     */
    private R$attr() {
    }
}
