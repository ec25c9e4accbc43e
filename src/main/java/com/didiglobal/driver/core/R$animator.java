package com.didiglobal.driver.core;

/**
 * 
 * animator wrapper
 * 
 */
public final class R$animator {
    /**
     * Private constructor; this empty holder class is never instantiated.
     */
    private R$animator() {
        // prevent instantiation
    }
}
