package com.didiglobal.driver.core;

/**
 * 
 * dimen wrapper
 * 
 */
public final class R$dimen {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$dimen() {
        // prevent instantiation
    }
}
